/*
 * Extends MediaPlayer to remember its lifecycle state. The field is updated only after the
 * platform call returns, so a call that throws leaves it unchanged. It installs itself as the
 * platform completion listener and keeps the caller's listener separately. That way COMPLETED is
 * recorded before the caller is notified.
 */
package app.audio;

import android.media.MediaPlayer;

import java.io.IOException;

public class TrackingMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {
    private PlayerState state;
    private OnCompletionListener completionListener;

    public TrackingMediaPlayer() {
        state = PlayerState.IDLE;
        // Calls super directly because the override below only stores the listener.
        super.setOnCompletionListener(this);
    }

    public PlayerState getState(){
        return state;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        super.setDataSource(path);
        state = PlayerState.INITIALIZED;
    }

    @Override
    public void start() {
        super.start();
        state = PlayerState.STARTED;
    }

    @Override
    public void pause() {
        super.pause();
        state = PlayerState.PAUSED;
    }

    @Override
    public void stop() {
        super.stop();
        state = PlayerState.STOPPED;
    }

    @Override
    public void reset() {
        super.reset();
        state = PlayerState.IDLE;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Set before forwarding, so a listener that reads getState already sees COMPLETED.
        state = PlayerState.COMPLETED;

        if(completionListener!=null){
            completionListener.onCompletion(mp);
        }
    }

    public enum PlayerState {
        IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED
    }
}
