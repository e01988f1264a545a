/*
 * Shows a splash layout, applies a screen mode and starts the permission check, then polls once a
 * second until the inherited permissionsGranted flag is true, at which point it opens
 * MyMainActivity and finishes itself with no transition animation. The back key is consumed on
 * both press and release so the user cannot leave the splash early. onDestroy removes the pending
 * poll so it stops firing once the activity is gone.
 */
package com.valrerex.teacherapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import display.ScreenMode;
import app.log.LayoutResolver;
import app.log.LogUtil;
import app.permission.PermissionActivity;

public class DBSplashActivity extends PermissionActivity {

    private Handler splashHandler;
    private Runnable splashRunnable;

    @Override
    public void onPermissionsChecked(boolean isSuccess) {
        super.onPermissionsChecked(isSuccess);
        LogUtil.rawDebug("DBSplashActivity onRequestPermissionsCall isSuccess");
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 turns off the exit animation, so the splash closes with no visible
        // transition.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResolver.getLayoutId(this, "db_activity_splash"));
        LogUtil.rawDebug("DBSplashActivity create");
        ScreenMode.apply(this, true);
        initPermissions();


        splashHandler = new Handler();
        final Activity splash = this;
        // 等待权限检查完成后再进入主界面
        splashRunnable = new Runnable() {
            public void run() {
                if(permissionsGranted == false){
                    // The runnable posts itself again, so the check repeats every 1000 ms with no
                    // upper limit until the permission flow sets permissionsGranted.
                    splashHandler.postDelayed(splashRunnable, 1000);
                }else {
                    Intent intent = new Intent();
                    intent.setClass(splash,MyMainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0,0);
                    finish();
                }
            }
        };
        splashHandler.postDelayed(splashRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashHandler != null) {
            // Removing the self-reposting runnable ends the polling loop; without it, the loop
            // would keep running and could start MyMainActivity after this activity is destroyed.
            splashHandler.removeCallbacks(splashRunnable);
            splashHandler = null;
            splashRunnable = null;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Returning true consumes the back key, so the splash cannot be dismissed with it.
            return true;
        }
        else
        {
            super.onKeyDown(keyCode, event);
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        else
        {
            super.onKeyUp(keyCode, event);
            return false;
        }
    }
}
