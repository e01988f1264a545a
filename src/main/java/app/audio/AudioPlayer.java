/*
 * Plays one audio stream from a URL through a single shared player wrapper and reports each
 * lifecycle step to the game layer as an ADPLAYER_STATE event with a numeric string code. play
 * lazily creates the player, resets it and prepares it asynchronously. onPrepared then starts
 * playback, so callers never call start themselves. pause, resume, seekTo and stop check the
 * tracked state before touching the player. An error releases the player, and the next play builds
 * a new one.
 */
package app.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.valrerex.game.infa.j2ugame;

import app.log.LogUtil;

import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {


    private  TrackingMediaPlayer player;

    /**
     * The holder class is loaded on the first getInstance call, so the singleton is created lazily
     * and only once.
     */
    private static class InstanceHolder {
        private static AudioPlayer INSTANCE = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void startPlayback(){
        LogUtil.debug("audio","DBAudioPlayer start ");
        this.player.start();
        j2ugame.notifyEvent("ADPLAYER_STATE", "2");
    }

    /**
     * Returns milliseconds only in STARTED or PAUSED; in any other tracked state, including after
     * release, it returns 0 without querying the player.
     */
    public int getCurrentPosition(){
        if(this.getState() == TrackingMediaPlayer.PlayerState.STARTED ||
                this.getState() == TrackingMediaPlayer.PlayerState.PAUSED) {
            return this.player.getCurrentPosition();
        }

        return 0;
    }

    public int getDuration(){
        if (this.getState() == TrackingMediaPlayer.PlayerState.STARTED ||
                this.getState() == TrackingMediaPlayer.PlayerState.PAUSED) {
            return this.player.getDuration();
        }

        return 0;
    }

    /**
     * Last percentage from onBufferingUpdate; play sets it back to 0 so a new stream does not show
     * the previous stream's progress.
     */
    private int bufferPercent = 0;
    public int getBufferPercent(){
        return bufferPercent;
    }

    /**
     * A null player, before the first play or after release, reads as STOPPED, so the state guards
     * in the other methods fall through without dereferencing it.
     */
    public TrackingMediaPlayer.PlayerState getState(){
        if(player!=null){
            return   this.player.getState();
        }else{
            return TrackingMediaPlayer.PlayerState.STOPPED;
        }

    }

    /**
     * Registers this object for all five callbacks; the wrapper stores the completion listener and
     * records COMPLETED before forwarding to it.
     */
    public void initPlayer(){

        LogUtil.debug("audio","DBAudioPlayer init   ");

        this.player = new TrackingMediaPlayer();
        this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.player.setOnPreparedListener(this);
        this.player.setOnBufferingUpdateListener(this);
        this.player.setOnErrorListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnSeekCompleteListener(this);

    }

    public void pause(){

        TrackingMediaPlayer.PlayerState st= this.getState();

        LogUtil.debug("audio","DBAudioPlayer pause st:"+st.name());

        if(st == TrackingMediaPlayer.PlayerState.STARTED) {

            this.player.pause();
            j2ugame.notifyEvent("ADPLAYER_STATE", "3");
        }
    }

    public void play(String url){

        LogUtil.debug("audio","DBAudioPlayer play 11 dataSource:"+url);

        if (player == null) {
            LogUtil.debug("audio","DBAudioPlayer play22 url 22");
            this.initPlayer();
        }

        // Reset returns the wrapper to IDLE from whatever the earlier stream left, so a later play
        // call with a new URL is accepted.
        this.player.reset();

        try {
            LogUtil.debug("audio","DBAudioPlayer play22 url 33");

            bufferPercent = 0;
            // Code 0 is sent before preparing; prepareAsync returns at once, and codes 1 and then
            // 2 follow from onPrepared.
            j2ugame.notifyEvent("ADPLAYER_STATE", "0");

            this.player.setDataSource(url);
            this.player.prepareAsync();

        } catch (IOException e) {

            LogUtil.debug("audio","DBAudioPlayer play22 url 44 IOException e:"+e.getStackTrace());

            // A URL that cannot be opened reports code 5 and leaves the player in IDLE.
            j2ugame.notifyEvent("ADPLAYER_STATE", "5");
            e.printStackTrace();
        }


    }

    /**
     * The field is nulled after release so getState reports STOPPED and the next play calls
     * initPlayer again.
     */
    public void release(){
        LogUtil.debug("audio","DBAudioPlayer release ");
        if(this.player == null) {
            return;
        }
        Log.d("AudioPlayer", "release");

        this.player.release();
        this.player = null;
    }

    public void resume(){

        LogUtil.debug("audio","DBAudioPlayer resume st:"+this.getState().name());


        // Only PAUSED resumes; a COMPLETED or STOPPED stream stays silent until play is called
        // again.
        if(this.getState() == TrackingMediaPlayer.PlayerState.PAUSED) {
            this.startPlayback();
        }
    }

    public void seekTo(int time){


        LogUtil.debug("audio","DBAudioPlayer seekTo 11 msec:"+time+", st:"+getState().name());

        // After a seek from COMPLETED, onSeekComplete sends only code 1, because neither of its
        // later branches matches.
        if (this.getState() == TrackingMediaPlayer.PlayerState.STARTED ||
                this.getState() == TrackingMediaPlayer.PlayerState.PAUSED ||
                this.getState() == TrackingMediaPlayer.PlayerState.COMPLETED) {

            // Reports 0 during the seek; onSeekComplete then sends 1, and 2 or 3 when the player is
            // playing or paused, without starting playback.
            j2ugame.notifyEvent("ADPLAYER_STATE", "0");
            LogUtil.debug("audio","DBAudioPlayer seekTo 22 ");

            player.seekTo(time);
        }
    }

    public void stop(){

        LogUtil.debug("audio","DBAudioPlayer stop st:"+getState().name());

        if(this.getState() == TrackingMediaPlayer.PlayerState.STARTED ||
                this.getState() == TrackingMediaPlayer.PlayerState.PAUSED ||
                this.getState() == TrackingMediaPlayer.PlayerState.COMPLETED) {

            this.player.stop();

            // 已停止
            j2ugame.notifyEvent("ADPLAYER_STATE", "4");
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

        LogUtil.debug("audio","DBAudioPlayer onBufferingUpdate percent:"+percent);

        bufferPercent = percent;

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.debug("audio","DBAudioPlayer 1 onCompletion");
        j2ugame.notifyEvent("ADPLAYER_STATE", "6");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.debug("audio","DBAudioPlayer onError what "+what+" extra "+extra);
        j2ugame.notifyEvent("ADPLAYER_STATE", "5");
        release();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        LogUtil.debug("audio","DBAudioPlayer onPrepared");
        j2ugame.notifyEvent("ADPLAYER_STATE", "1");
        startPlayback();
    }


    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LogUtil.debug("audio","DBAudioPlayer onSeekComplete");
        j2ugame.notifyEvent("ADPLAYER_STATE", "1");
        // Seeking does not change the tracked state, so this branch reflects whether the stream
        // was playing or paused when seekTo was called.
        if (this.getState() == TrackingMediaPlayer.PlayerState.STARTED) {
            j2ugame.notifyEvent("ADPLAYER_STATE", "2");
        } else if (this.getState() == TrackingMediaPlayer.PlayerState.PAUSED) {
            j2ugame.notifyEvent("ADPLAYER_STATE", "3");
        }

    }


}
