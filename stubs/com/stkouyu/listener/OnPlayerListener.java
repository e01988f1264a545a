package com.stkouyu.listener;

/**
 * Stand-in for the speech scoring SDK's playback listener (the cloud service is not here).
 */
public interface OnPlayerListener {
    void onPlayStart();

    void onPlayEnd();

    void onPlayStartFail(String message);
}
