/*
 * Wraps ShareSDK for WeChat login, WeChat or Moments sharing, and privacy-policy consent, all as
 * static calls. login always works on the Wechat platform. It attaches a listener that reports
 * results through the caller's Logger, then asks the SDK for user info. share builds a OnekeyShare
 * dialog from the given content and shows it, and the static shareListener is its logging-only
 * result handler. Results of both flows arrive later through callbacks, never as return values.
 */
package share;

import android.app.Activity;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.OperationCallback;

import app.log.LogUtil;
import app.log.Logger;

import util.MapFormatter;

import java.util.HashMap;
import java.util.Map;

public class ShareApi {

    /**
     * platType is only written to the debug log; the platform used is Wechat whatever value is
     * passed.
     */
    public static void login(Activity activity, final String platType , boolean cancelAuth , final Logger logger) {

        LogUtil.debug("sharesdk", "ShareSDKAPI login 11 plattype:" + platType );

        String mWechat = Wechat.NAME;
        LogUtil.debug("sharesdk", "ShareSDKAPI login 22 Wechat.NAME:" + mWechat );
        Platform weChat = ShareSDK.getPlatform(mWechat);
        // If the SDK returns no Wechat platform, the method stops after a debug log, no request is
        // made and the logger is never called.
        if(weChat == null){
            LogUtil.debug("sharesdk", "ShareSDKAPI login 33 plattype:" + platType );
            return;
        }
        // With cancelAuth set and a still valid authorization, the stored account is removed
        // first; otherwise an existing valid authorization is left in place.
        if(cancelAuth == true && weChat.isAuthValid()){
            weChat.removeAccount(true);
        }

        weChat.SSOSetting(false);

        // The listener and the activity are both set before showUser, which starts the request
        // whose results come back here.
        weChat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                LogUtil.debug("sharesdk", "ShareSDKAPI login 44  onComplete action:" + action );
                // User fields are logged only for the user-info action, while the res map below is
                // logged and forwarded for every completed action.
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb db = platform.getDb();

                    LogUtil.debug("sharesdk", "ShareSDKAPI login  55 onComplete Token:" + db.getToken());
                    LogUtil.debug("sharesdk", "ShareSDKAPI login  55 onComplete UserGender:" + db.getUserGender());
                    LogUtil.debug("sharesdk", "ShareSDKAPI login  66 onComplete Icon:" + db.getUserIcon());
                    LogUtil.debug("sharesdk", "ShareSDKAPI login  66 onComplete UserId:" + db.getUserId());
                    LogUtil.debug("sharesdk", "ShareSDKAPI login  66 onComplete UserName:" + db.getUserName());
                }

                for (Map.Entry<String, Object> entry : res.entrySet()) {
                    Object mapKey = entry.getKey();
                    Object mapValue = entry.getValue();
                    System.out.println(mapKey + "： " + mapValue);
                    LogUtil.debug("sharesdk", "ShareSDKAPI login 77  onComplete res key:" + mapKey + ", value:" + mapValue );
                }
                // The whole result map reaches the caller as one formatted string through
                // logMessage.
                String resdata = MapFormatter.format(res);

                LogUtil.debug("sharesdk", "ShareSDKAPI login 88  onComplete res key:" + ", resdata:" + resdata );
                logger.logMessage(resdata);
            }

            @Override
            public void onError(Platform platform, int action, Throwable arg0) {
                LogUtil.debug("sharesdk", "ShareSDKAPI login  99 onError var2:" + action );
                // Errors reach the caller only as the action code plus a fixed tag text; the
                // Throwable itself is not passed on.
                logger.logWithTag(action , "ShareSDKAPI login  99 onError");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtil.debug("sharesdk", "ShareSDKAPI login  99 onCancel var2:" + action );
                // Cancellation is reported by handing the action code to setLevel, the only signal
                // the caller gets for it.
                logger.setLevel(action);
            }

        });
        ShareSDK.setActivity(activity);
        weChat.showUser(null);
    }

    public static void share(Activity activityContext,  String platType , String title , String text , String imageUrl , String url ) {

        LogUtil.debug("sharesdk", "ShareSDKAPI share  11 plattype:" + platType );

        String mWechat = Wechat.NAME;
        LogUtil.debug("sharesdk", "ShareSDKAPI share  11 Wechat.NAME:" + mWechat );

        String mWechatMoments = WechatMoments.NAME;
        LogUtil.debug("sharesdk", "ShareSDKAPI share  11 WechatMoments.NAME:" + mWechatMoments );

        //构造分享内容
        OnekeyShare oks = new OnekeyShare();

        // Only the exact strings "Wechat" and "WechatMoments" select a platform. Any other value,
        // including a different case, is logged as an error, but the dialog is still built and
        // shown with no platform set. A null platType throws NullPointerException here.
        if(platType.equals("Wechat")){
            oks.setPlatform(mWechat);
        }else if(platType.equals("WechatMoments")){
            oks.setPlatform(mWechatMoments);
        }else{
            LogUtil.error("sharesdk", "ShareSDKAPI share error has not type  11 plattype:" + platType );
        }

        // title标题
        oks.setTitle(title);
        // text是分享文本
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareLogin", "onComplete ---->  分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace());
                Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareLogin", "onCancel ---->  分享取消");
            }
        });

        oks.setCallback(shareListener);

        LogUtil.debug("sharesdk", "ShareSDKAPI share  22" );

        // 启动分享
        oks.show(activityContext);

        LogUtil.debug("sharesdk", "ShareSDKAPI share  33" );
    }

    /**
     * Shared by every share call. On success it logs each entry of the result map, on error the
     * action code and the throwable text, and on cancel the action code. Nothing is reported back
     * to the caller.
     */
    static PlatformActionListener shareListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            LogUtil.debug("sharesdk", "ShareSDKAPI share 11  onComplete action:" + i );
            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                Object mapKey = entry.getKey();
                Object mapValue = entry.getValue();
                System.out.println(mapKey + "： " + mapValue);
                LogUtil.debug("sharesdk", "ShareSDKAPI share 55  onComplete res key:" + mapKey + ", value:" + mapValue );
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

            LogUtil.debug("sharesdk", "ShareSDKAPI share  onError var2:" + i );

            LogUtil.debug("sharesdk", "onError ---->  分享失败" + throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            LogUtil.debug("sharesdk", "onCancel ---->  分享取消操作" + " var2:" + i);
        }
    };

    /**
     * isGranted is passed on to the SDK; callback is never called, so callers must not wait on it.
     */
    public static void submitPolicyGrantResult(boolean isGranted , OperationCallback callback){

        LogUtil.debug("sharesdk", "ShareSDKAPI submitPolicyGrantResult 隐私协议授权 isGranted 1111" + isGranted);
        LogUtil.debug("sharesdk", "ShareSDKAPI submitPolicyGrantResult 隐私协议授权 callback 2222" + isGranted);

        MobSDK.submitPolicyGrantResult(isGranted);
    }
}
