/*
 * Robolectric tests for the calls the script makes into u2jgame, each run against a MyMainActivity
 * that is created, started and resumed before the test. They cover permission checks and requests
 * with their request codes, manifest app info, the reports sent when the user comes back from
 * video, other screens and the game page, escaping of script arguments, and LogUtil's level filter
 * and splitting of long text. Results are read from the log through Scripts.sent, Scripts.logged
 * and the dblylog tag; LogUtil.level is static, so it is reset after each test.
 */
package com.valrerex.game.infa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.valrerex.teacherapp.activity.MyMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.log.LogUtil;
import testsupport.Scripts;

/** The script's calls into u2jgame: permissions, app info, leaving and coming back, logging. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String AUDIO = "android.permission.RECORD_AUDIO";
    /**
     * The line expected in the log when a permission request ends denied.
     */
    private static final String DENIED_LOG = "mod:PERMISSION-onCreate: 权限请求被用户拒绝";

    private Application app;
    private ActivityController<MyMainActivity> controller;
    private MyMainActivity main;

    @Before
    public void createMainScreen() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void resetLogLevel() {
        // Restores the static level so a test that raises it does not drop logs in later tests.
        LogUtil.level = LogUtil.LogLevel.info;
    }

    private void idle() {
        // The permission requests below are only seen after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void leaveAndComeBack() {
        // A full trip away and back; the return reports checked below are sent during this trip.
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void singlePermissionIsCheckedAndRequestedUnderCode200() {
        shadowOf(app).grantPermissions(AUDIO);
        // 0 means granted and 1 means not granted.
        assertEquals(0, u2jgame.isCheckPermission(AUDIO));
        assertEquals(1, u2jgame.isCheckPermission("android.permission.CAMERA"));

        u2jgame.requestPermission(AUDIO);
        idle();
        // A granted permission is answered at once, and nothing is requested.
        assertNull("granted: answered at once, nothing asked", shadowOf(main).getLastRequestedPermission());

        u2jgame.requestPermission("android.permission.CAMERA");
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        // A grant logs no denial.
        main.onRequestPermissionsResult(200, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(Scripts.logged().contains(DENIED_LOG));
        // An empty results array counts as a denial.
        main.onRequestPermissionsResult(200, request.requestedPermissions, new int[0]);
        assertTrue("an empty result is a denial", Scripts.logged().contains(DENIED_LOG));
    }

    @Test
    public void requestPermissionsAsksForMissingOnesUnderCode100AndOnlyCorePermissionsDecide() {
        shadowOf(app).grantPermissions(PHONE, STORAGE);
        // Phone and storage are already granted, so only the other three are asked for, in this
        // order, under code 100.
        u2jgame.requestPermissions();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(AUDIO, "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"),
                Arrays.asList(request.requestedPermissions));
        // -1 is PERMISSION_DENIED; denying these three still sets permissionsGranted, so they do
        // not decide it.
        main.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {-1, -1, -1});
        assertTrue("audio, camera and location denied still count as granted", main.permissionsGranted);

        shadowOf(app).denyPermissions(STORAGE);
        shadowOf(app).grantPermissions(AUDIO);
        main.onRequestPermissionsResult(100, new String[] {AUDIO}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The flag follows the app's current grants, not the arrays: storage is now denied, so it
        // is false although the result reports audio granted.
        assertFalse("storage denied", main.permissionsGranted);
    }

    @Test
    public void appInfoComesFromTheManifest() {
        assertEquals("official", u2jgame.getAppMetaData("APP_CHANNEL"));
        // A key missing from the manifest meta-data gives null.
        assertNull(u2jgame.getAppMetaData("NOT_THERE"));
        assertEquals("1.0.0", u2jgame.getVerName());
        assertEquals(1, u2jgame.getVersionCode());
    }

    @Test
    public void videoPlayerReturnIsReportedOnlyAfterTheUserLeft() {
        Intent back = new Intent(app, MyMainActivity.class)
                .putExtra("src", "VideoActivity").putExtra("tag", "lesson1").putExtra("pos", 95);
        controller.newIntent(back);
        leaveAndComeBack();
        // A return intent from the video screen is ignored unless the user left through u2jgame
        // first.
        assertEquals("not left: ignored", new ArrayList<String>(), Scripts.sent());

        u2jgame.gotoPlayFullVideo("lesson1", "Lesson 1", "file.mp4", 12);
        controller.newIntent(back);
        leaveAndComeBack();
        // After gotoPlayFullVideo, the same intent sends the tag and pos, with pos as text.
        assertEquals(Arrays.asList("cc.find('Game').getComponent('GameMgr').onExitFullScreenVideo('lesson1','95');"),
                Scripts.sent());

        u2jgame.openView("shop", "");
        leaveAndComeBack();
        u2jgame.gotoPlayFullVideoV("lesson2", "Lesson 2", "{}", 0);
        leaveAndComeBack();
        // openView and gotoPlayFullVideoV each count as leaving, and the intent kept from before
        // is reported again on each return: 1 + 2 = 3 calls.
        assertEquals("the kept intent is read again after each departure", 3, Scripts.sent().size());
    }

    @Test
    public void gameWebViewReturnIsReportedOnce() {
        u2jgame.openGame("https://game.example/index.html", "landscape");
        idle();
        // Sets the value the game page would return.
        main.gameBackParam = "score=3";
        leaveAndComeBack();
        // The second trip sends nothing, so the first report uses up the value.
        leaveAndComeBack();
        assertEquals(Arrays.asList("cc.find('Game').getComponent('GameMgr').onGameWebViewBack('score=3');"),
                Scripts.sent());
    }

    @Test
    public void scriptArgumentsHaveQuotesBackslashesAndLineBreaksEscaped() {
        // In the single-quoted argument, the quote, the backslash and CR LF become \', \\, \r and
        // \n.
        j2ugame.onGameWebViewBack("it's a\\b\r\nc");
        assertEquals(Arrays.asList("cc.find('Game').getComponent('GameMgr').onGameWebViewBack('it\\'s a\\\\b\\r\\nc');"),
                Scripts.sent());
    }

    @Test
    public void logsBelowTheLevelAreDroppedAndLongTextComesInPieces() {
        LogUtil.level = LogUtil.LogLevel.error;
        u2jgame.logd("dropped debug");
        u2jgame.logi("dropped info");
        u2jgame.logError("Game", "kept error");
        LogUtil.rawDebug("raw always");
        // At error level, logd and logi are dropped, while logError passes with a mod:Game- prefix
        // and rawDebug passes whatever the level.
        assertEquals(Arrays.asList("mod:Game-kept error", "raw always"), dblyLogs());

        LogUtil.level = LogUtil.LogLevel.info;
        char[] text = new char[4000];
        Arrays.fill(text, 'x');
        // 4000 chars plus the 9-char prefix make 4009, more than two pieces of at most 1800 can
        // hold, so three pieces are needed.
        u2jgame.logDebug("Game", new String(text));
        List<String> logs = dblyLogs();
        // The log was not cleared, so the first two entries are the ones already checked above.
        List<String> pieces = logs.subList(2, logs.size());
        assertEquals(3, pieces.size());
        // The last piece carries "- end", and its index counts from 0.
        assertTrue(pieces.get(2).startsWith("mod:dblylog, index: 2- end, logstr:"));
        StringBuilder joined = new StringBuilder();
        for (String piece : pieces) {
            String body = piece.replaceFirst("^mod:dblylog, index: \\d+(- end)?, logstr:", "");
            assertTrue(body.length() <= 1800);
            joined.append(body);
        }
        // Joined without their headers, the pieces give back the whole message.
        assertEquals("mod:Game-" + new String(text), joined.toString());
    }

    private List<String> dblyLogs() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("dblylog")) {
            // Leaves out entries that mention MyMainActivity, so only the calls under test are
            // compared.
            if (!item.msg.contains("MyMainActivity")) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
