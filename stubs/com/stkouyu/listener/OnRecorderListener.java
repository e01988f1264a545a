package com.stkouyu.listener;

/**
 * Stand-in for the speech scoring SDK's recording listener (the cloud service is not here).
 */
public interface OnRecorderListener {
    void onStart();

    void onScore(String score);

    void onRecording(int step, int volume);

    void onPause();

    void onStartRecordFail(String error);

    void onRecordEnd();

    void onTick(long millis, double progress);
}
