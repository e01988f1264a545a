package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's helper (the engine is not here). There is no GL thread:
 * runOnGLThread runs the task at once on the calling thread.
 */
public class Cocos2dxHelper {

    static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void runOnGLThread(Runnable task) {
        task.run();
    }
}
