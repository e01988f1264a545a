package com.stkouyu.listener;

/**
 * Stand-in for the speech scoring SDK's engine-init listener (the cloud service is not here).
 */
public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed(String message);
}
