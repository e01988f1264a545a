/*
 * Tests the app's start and its main screen. launchAndAnswer starts whichever launcher activity
 * the manifest names, answers its permission request with the same result for every permission,
 * and runs the looper for two seconds so delayed steps can happen; two tests then check whether
 * the splash hands over to MyMainActivity. The last test checks the main screen's startup overlay,
 * its full-screen flags and how it handles Back.
 */
package com.valrerex.teacherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import testsupport.Scripts;

/** The start (the README's start command runs the first test with the log on standard output) and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the manifest's launcher activity and answers its permission request as the user would. */
    private Activity launchAndAnswer(int answer) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is read from the manifest, so the test follows the app's own entry
        // activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // The request also starts the system's dialog; taking it here leaves the splash's own next
        // start for the tests to find.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // A grant is also recorded in the app, so any later permission check agrees with the
            // result array.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        splash.onRequestPermissionsResult(100, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void splashHandsOverToMainScreenOnceCorePermissionsAreGranted() throws Exception {
        Activity splash = launchAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertTrue(splash instanceof DBSplashActivity);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class, next).setup().get();
        // With every permission granted, the splash starts MyMainActivity and finishes, and the
        // new main screen becomes the current one.
        assertEquals(main, MyMainActivity.getCurrent());
    }

    @Test
    public void splashStaysWhenPermissionsAreDeniedAndSwallowsBack() throws Exception {
        Activity splash = launchAndAnswer(PackageManager.PERMISSION_DENIED);
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Three seconds after Back, nothing has been started and the splash is not finishing, so
        // it ignores Back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsSplashOverlayFullScreenAndSendsBackToScript() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        ViewGroup frame = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The overlay is the first child of the frame inside the content view.
        View overlay = frame.getChildAt(0);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds later the overlay is hidden.
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue((main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the main screen goes to the script as onAndroidSysKeyBack, and the activity
        // stays open.
        assertEquals(Arrays.asList("cc.find('Game').getComponent('GameMgr').onAndroidSysKeyBack();"), Scripts.sent());
        assertFalse(main.isFinishing());
    }
}
