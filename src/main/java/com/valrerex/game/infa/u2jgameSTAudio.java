/*
 * Static pass-throughs to the shared SpeechRecorder instance; play starts a recording for
 * audioType and titleWord rather than playback, replay plays that recording back, and clear
 * releases the recorder.
 */
package com.valrerex.game.infa;

import app.log.LogUtil;

import speech.SpeechRecorder;

public class u2jgameSTAudio {

	public static void cancel() {
			SpeechRecorder.getInstance().cancel();
	}

	public static void play( String audioType, String titleWord) {
		LogUtil.debug("play", "11111   Type:"+audioType+"11111  titleWord:"+titleWord);
		SpeechRecorder.getInstance().startRecording(audioType, titleWord);
	}


	public static void stop() {
		SpeechRecorder.getInstance().stopRecording();
	}

	public static void replay() {
		SpeechRecorder.getInstance().playRecording();
	}

	public static void clear() {
		SpeechRecorder.getInstance().release();
	}
}
