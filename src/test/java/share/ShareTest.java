/*
 * Tests sharing and WeChat sign-in through u2jgame, and ShareApi's passing of the user's policy
 * answer to MobSDK. Each test builds a main screen first, and results are read from the log
 * through Scripts.logged and Scripts.sent. signOut clears the WeChat platform's user and stored
 * account, so sign-in state does not carry between tests.
 */
package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerex.game.infa.u2jgame;
import com.valrerex.teacherapp.activity.MyMainActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import testsupport.Scripts;

/** Sharing and WeChat sign-in through u2jgame and ShareApi. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Each shared field is logged after this prefix as its key, then ", value:" and the value.
     */
    private static final String SHARED = "mod:dblylog, index: 0- end, logstr:mod:sharesdk-ShareSDKAPI share 55  onComplete res key:";
    private final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

    @Before
    public void createMainScreen() {
        // Builds a resumed main screen for the bridge calls to run against.
        Robolectric.buildActivity(MyMainActivity.class).setup();
    }

    @After
    public void signOut() {
        wechat.setUser(null);
        wechat.removeAccount(true);
    }

    @Test
    public void shareSendsEachFieldToThePlatform() {
        u2jgame.gotoShare("WechatMoments", "Title", "Text", "https://img.example/a.png", "https://app.example/");
        List<String> logged = Scripts.logged();
        for (String field : Arrays.asList("title, value:Title", "text, value:Text",
                "imageUrl, value:https://img.example/a.png", "url, value:https://app.example/")) {
            // Each of the four fields has its own completion line.
            assertTrue(field, logged.contains(SHARED + field));
        }
    }

    @Test
    public void unknownShareTypeIsLoggedAndCancelled() {
        u2jgame.gotoShare("Weibo", "Title", "Text", "", "");
        List<String> logged = Scripts.logged();
        assertTrue(logged.contains("mod:sharesdk-ShareSDKAPI share error has not type  11 plattype:Weibo"));
        // A type with no matching platform is logged as an error and ends in onCancel instead of a
        // share.
        assertTrue(logged.contains("mod:dblylog, index: 0- end, logstr:mod:sharesdk-onCancel ---->  分享取消操作 var2:9"));
    }

    @Test
    public void signedInUserReachesTheScriptAsJson() throws Exception {
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("userId", "o6_bmjrPTlm6_2sgVt7hMZOPfL2M");
        user.put("nickname", "Li Lei");
        user.put("gender", "1");
        // Gives the platform a signed-in user to return.
        wechat.setUser(user);
        u2jgame.gotoThirdLogin("Wechat");
        List<String> sent = Scripts.sent();
        assertEquals(1, sent.size());
        String prefix = "cc.find('Game').getComponent('game').onThirdLoginCallBack('Wechat','0','";
        assertTrue(sent.get(0).startsWith(prefix));
        // The user map follows the prefix as JSON; the last three characters, "');", are cut off
        // before parsing.
        JSONObject json = new JSONObject(sent.get(0).substring(prefix.length(), sent.get(0).length() - 3));
        assertEquals(user.keySet(), jsonKeys(json));
        for (String key : user.keySet()) {
            // The same keys and values show the whole map reached the script.
            assertEquals(user.get(key), json.get(key));
        }
        // Sign-in leaves a valid stored account.
        assertTrue(wechat.isAuthValid());
    }

    @Test
    public void withNoUserTheStoredAccountIsDroppedAndTheScriptGetsNothing() {
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("userId", "earlier");
        wechat.setUser(user);
        u2jgame.gotoThirdLogin("Wechat");
        assertTrue(wechat.isAuthValid());
        // The first sign-in stored an account; clearing the log leaves only the second call's
        // output to check.
        ShadowLog.clear();

        wechat.setUser(null);
        u2jgame.gotoThirdLogin("Wechat");
        assertFalse(wechat.isAuthValid());
        // With no user, the stored account is removed and the script gets no call.
        assertEquals(Collections.emptyList(), Scripts.sent());
    }

    @Test
    public void theUsersPolicyAnswerReachesTheSdk() throws Exception {
        Field kept = MobSDK.class.getDeclaredField("policyGranted");
        // policyGranted is private, so it is read by reflection to see that each answer, true then
        // false, reached MobSDK.
        kept.setAccessible(true);
        ShareApi.submitPolicyGrantResult(true, null);
        assertTrue(kept.getBoolean(null));
        ShareApi.submitPolicyGrantResult(false, null);
        assertFalse(kept.getBoolean(null));
    }

    private static Set<String> jsonKeys(JSONObject json) {
        Set<String> keys = new HashSet<String>();
        // JSONObject gives its keys only as an iterator, so they are collected into a set for
        // comparison.
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }
}
