/*
 * Static pass-throughs to the shared AudioPlayer instance, so every call acts on one player: play,
 * pause, resume, stop, seekTo and release drive it, and the getters report its position, duration
 * and buffering.
 */
package com.valrerex.game.infa;

import app.audio.AudioPlayer;

public class u2jgameAudio {
	public static void play(String audio_file)
	{
		AudioPlayer.getInstance().play(audio_file);
	}

	public static void pause()
	{
		AudioPlayer.getInstance().pause();
	}

	public static void stop()
	{
		AudioPlayer.getInstance().stop();
	}

	public static void release()
	{
		AudioPlayer.getInstance().release();
	}


	public static int getCurrentPosition()
	{
		return AudioPlayer.getInstance().getCurrentPosition();
	}

	/**
	 * Reads getBufferPercent, so the load figure is the player's buffered percentage.
	 */
	public static int getLoadPercent()
	{
		return AudioPlayer.getInstance().getBufferPercent();
	}

	public static int getDuration()
	{
		return AudioPlayer.getInstance().getDuration();
	}

	public static void seekTo(int msec)
	{
		AudioPlayer.getInstance().seekTo(msec);
	}

	public static void resume()
	{
		AudioPlayer.getInstance().resume();
	}
}
