/*
 * Tests WeChat pay through u2jgame: wxCanPay's check of the installed client, and showWxPay, whose
 * result comes back through WXPayEntryActivity and HostActivity.NO_VALUE and reaches the script
 * when the main screen next resumes. The tests change WeChatApi's static client fields, and
 * restoreClient sets them back after each test.
 */
package com.valrerex.game.infa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valrerex.dodo.wxapi.WXPayEntryActivity;
import com.valrerex.teacherapp.activity.MyMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.base.HostActivity;
import testsupport.Scripts;
import wechat.WeChatApi;

/** WeChat pay: wxCanPay, and showWxPay with its result reported when the main screen resumes. */
@RunWith(RobolectricTestRunner.class)
public class WxPayTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed main screen.
     */
    private final ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();

    @After
    public void restoreClient() {
        WeChatApi.clientInstalled = true;
        // The version restored here is one wxCanPay accepts, as the first test shows.
        WeChatApi.clientApiVersion = 570425345;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payRequestCarriesItsArgumentsAndTheResultReachesTheScriptOnce() {
        MyMainActivity main = controller.get();
        // 0 means pay is available.
        assertEquals(0, u2jgame.wxCanPay());
        u2jgame.showWxPay("wxapp", "1900", "prepay42", "nonce", "1700000000", "Sign=WXPay", "SIGN");
        idle();
        // The request's fields are logged in this order, and the check depends on that log line.
        assertTrue(Scripts.logged().contains("sendPayRequest appId:wxapp, partnerId:1900, prepayId:prepay42, "
                + "nonceStr:nonce, timeStamp:1700000000, package:Sign=WXPay, sign:SIGN"));

        controller.pause();
        // The result arrives as a start of WXPayEntryActivity, taken from the main screen after
        // the pause.
        Intent payResult = shadowOf(main).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), payResult.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, payResult).create().get();
        // The entry screen copied the result's errCode, -2 here, into NO_VALUE before finishing.
        assertEquals(-2, HostActivity.NO_VALUE);
        assertTrue(entry.isFinishing());

        controller.resume();
        // The first resume sends onWxPayFinish with the prepay id and code and sets NO_VALUE back
        // to -1000, so the second resume sends nothing.
        controller.pause().resume();
        assertEquals(Arrays.asList("cc.find('Game').getComponent('game').onWxPayFinish('prepay42','-2');"), Scripts.sent());
        assertEquals(-1000, HostActivity.NO_VALUE);
    }

    @Test
    public void payIsUnavailableWithoutClientOrWithATooOldOne() {
        WeChatApi.clientInstalled = false;
        assertEquals(1, u2jgame.wxCanPay());
        idle();
        // No client: wxCanPay returns 1, and the toast shows only after the looper runs.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());

        WeChatApi.clientInstalled = true;
        // A version one below the restored value is too old for pay.
        WeChatApi.clientApiVersion = 570425344;
        assertEquals(1, u2jgame.wxCanPay());
        idle();
        assertEquals("当前微信版本不支持支付", ShadowToast.getTextOfLatestToast());
    }
}
