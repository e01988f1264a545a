/*
 * Keeps the first Application object in a static field and offers two helpers. One finds the
 * current process name by matching this process's pid in the list of running processes. The other
 * gives WebView a per-process data directory suffix on Android P and later, when running outside
 * the default process.
 */
package com.valrerex.teacherapp.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.util.List;

import app.log.LogUtil;

public class MyApplication extends Application {
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null){
            instance = this;
            LogUtil.info("GameStart", "yx MyApplication onCreate");
        }
    }
    public static String getProcessName(Context context) {
        if (context == null) return null;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
            // Returns the name of the entry whose pid equals this process's pid; returns null if
            // none matches or if the lookup throws.
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setWebViewDataSuffix(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);

            // The default process is named after the package, so only other processes get a
            // suffix, which keeps their WebView data directories apart.
            if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

}
