/*
 * Hosts the main screen. It lays a splash view over the content for four seconds, sets up audio
 * recording, and links the j2ugame layer to a cloud speech engine and to WeChat Pay. Methods that
 * send the user to another screen (onGoAppView, the onWebAction variants, showWxPay) set
 * leaveActivity, and some also set pendingSource. On each resume, processPendingIntent reads those
 * fields together with wxPrepayId, gameBackParam, HostActivity.NO_VALUE and the current intent's
 * extras. It uses them to pick one callback to send back to j2ugame, then resets the state that
 * callback consumed. onNewIntent stores the newest intent so the following resume sees it.
 */
package com.valrerex.teacherapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.valrerex.dodo.R;
import com.valrerex.game.infa.AudioRecorderManager;
import com.valrerex.game.infa.j2ugame;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.setting.EngineSetting;

import app.base.HostActivity;
import display.ScreenMode;
import app.log.LayoutResolver;
import app.log.LogUtil;
import payment.PayRequest;
import app.permission.PermissionActivity;
import wechat.WeChatApi;

public class MyMainActivity extends PermissionActivity {

    /**
     * Set in onCreate to the most recently created instance and returned by getCurrent.
     */
    protected static MyMainActivity current = null;
    private WeChatApi wxApi;
    private Handler handler = null;
    private Runnable splashRunnable = null;
    /**
     * True once a method has sent the user to another screen; the handling branches of
     * processPendingIntent act only while it is set, and they reset it.
     */
    private boolean leaveActivity = false;
    /**
     * Names the screen the pending return comes from; processPendingIntent matches it against
     * "GameActivity" and "WXPayEntryActivity".
     */
    private String pendingSource = "";
    /**
     * Passed to j2ugame.onGameWebViewBack on return from GameActivity; the game and fallback
     * branches of processPendingIntent reset it to empty.
     */
    public String gameBackParam = "";
    private View splashLogo = null;
    /**
     * Prepay id of the payment in progress, stored by showWxPay and reported together with the
     * result when the activity resumes.
     */
    public String wxPrepayId = "";

    public static MyMainActivity getCurrent(){
        return current;
    }

    private void initSpeechEngine(String type) {
        // Without audio permission the engine is not set up at all; a later call can try again.
        if (!hasAudioPermissions()) {
            return;
        }

        EngineSetting setting = EngineSetting.getInstance(this);//参数配置
        setting.setOnInitEngineListener(new OnInitEngineListener() {
                @Override
                public void onStartInitEngine() {

                }

                @Override
                public void onInitEngineSuccess() {
                }

                @Override
                public void onInitEngineFailed(String s) {
                }
            });


            // The cloud engine is only initialised while the manager reports no current engine
            // type, and that work runs on a new thread so the UI thread stays free.
            if(SkEgnManager.getInstance(this).getCurrentEngineType() == null)
            {
                // 耗时操作，在线程中初始化
                    new Thread(() -> {
                        startCloudEngineInit(type, setting);//初始化云端引擎
                    }).start();
            }

    }

    private void startCloudEngineInit(String type, EngineSetting setting){
                /**
                 第一个参数是申请的 appKey
                 第二个参数是申请的 appSecret
                 第三个参数是内核类型
                 第四个参数是内核设置
                 */
                SkEgnManager.getInstance(MyMainActivity.this)
                        .initCloudEngine("YOUR_APP_KEY",
                                "YOUR_APP_SECRET", type, setting);
    }

    @Override
    public void onPermissionsChecked(boolean isSuccess) {
        super.onPermissionsChecked(isSuccess);
        // Gives WebView a data directory specific to this process on P and later;
        // setWebViewDataSuffix repeats the same API level check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MyApplication.setWebViewDataSuffix(this.getApplication());
        }
        LogUtil.rawDebug("DBSplashActivity onRequestPermissionsCall isSuccess");
    }

    public void startSpeechEngine(String type){
        initSpeechEngine(type);
    }



    public void onGoAppView(String uiName, String param) {
        LogUtil.debug("activity", "MyMainActivity goAppView sdd uiname:" + uiName + ", param:" + param);
        // Marks that the user is leaving without setting pendingSource, so on return
        // processPendingIntent falls through to its intent-extras branch.
        leaveActivity = true;
    }

    public void onWebAction(String url, String orientation) {
        leaveActivity = true;
        // On return, gameBackParam goes to j2ugame if it was filled in the meantime; if it is
        // still empty, the fallback branch runs instead.
        pendingSource = "GameActivity";
    }

    public void onWebActionWithCode(String name, String videoFileName, String url, int lastTime) {
        leaveActivity = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The content view is set before super.onCreate. showSplashLogo below relies on
        // mFrameLayout from the parent class and returns with an error log if it is null.
        setContentView(LayoutResolver.getLayoutId(this, "db_activity_splash"));
        super.onCreate(savedInstanceState);
        // Must be set before showSplashLogo, which inflates its view using current.
        current = this;
        wxApi = new WeChatApi(this);

        leaveActivity = false;
        splashLogo = null;
        showSplashLogo();
        //初始化音频
        AudioRecorderManager.init(this);

        LogUtil.debug("activity", "MyMainActivity onCreate sdf33");

        ScreenMode.apply(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Cancels the pending hide of the splash overlay so it does not run after the activity
            // is destroyed.
            handler.removeCallbacks(splashRunnable);
            handler = null;
            splashRunnable = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            LogUtil.debug("activity", "MyMainActivity onKeyDown KEYCODE_BACK 322");
            // Back is handed to j2ugame and consumed, so the system never finishes this activity
            // on back.
            j2ugame.onBackKeyCallBack();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return super.onKeyUp(keyCode, event);
        }
        else
        {
            return super.onKeyUp(keyCode, event);
        }
    }

    public void onWebActionWithArgs(String name, String videoName, String jsonData, int lastTime) {
        leaveActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug("activity", "MyMainActivity onPause dsd");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("activity", "MyMainActivity onResume sde3");
        // Each resume checks whether the activity is returning from payment, from a game web view
        // or from another screen.
        processPendingIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets processPendingIntent read the new extras on the next
        // resume instead of those of the launch intent.
        setIntent(intent);
    }

    protected void processPendingIntent() {
        LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 11 mWxApiPrepayId:" + wxPrepayId + ", mErrcode:" + HostActivity.NO_VALUE);
        // Payment return needs four things: a prepay id, the leave state set by showWxPay, and a
        // result code other than the -1000 no-value marker. It forwards the code, then resets the
        // marker and the id so each result is reported once. Example: if showWxPay stored id p and
        // NO_VALUE holds 0, onWxPayFinish(p, "0") is called and NO_VALUE goes back to -1000.
        if (wxPrepayId.isEmpty() == false && leaveActivity && pendingSource.equals("WXPayEntryActivity") && HostActivity.NO_VALUE != -1000) {
            LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 22");
            leaveActivity = false;
            pendingSource = "";
            String errcode = HostActivity.NO_VALUE + "";
            j2ugame.onWxPayFinish(wxPrepayId, errcode);
            HostActivity.NO_VALUE = -1000;
            wxPrepayId = "";
        } else if (leaveActivity && pendingSource.equals("GameActivity") && gameBackParam.isEmpty() == false) {
            LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 33");
            leaveActivity = false;
            pendingSource = "";
            j2ugame.onGameWebViewBack(gameBackParam);
            gameBackParam = "";
        } else {
            // The fallback reads the current intent's extras, and any unused gameBackParam is
            // dropped here.
            gameBackParam = "";
            if (getIntent() != null) {
                LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 44");
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 55");

                    String src = bundle.getString("src");
                    // Extras are ignored while leaveActivity is false, so a launch intent's extras
                    // are not treated as a return on later resumes.
                    if (!leaveActivity) {
                        LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 66");
                        LogUtil.debug("video", "MyMainActivity processIntent  mLeaveActivity == false");
                        return;
                    }
                    LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 77");
                    // Cleared before dispatch, so the same extras are acted on only once per
                    // leave.
                    leaveActivity = false;
                    if (src != null) {
                        LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 88 src:" + src);

                        if (src.equals("VideoActivity")) {
                            LogUtil.debug("video", "MyMainActivity processIntent Bundle VideoActivity 2323");
                            String tag = bundle.getString("tag");
                            int pos = bundle.getInt("pos");
                            // Passes the video tag and position from the extras so j2ugame can
                            // leave full-screen video; getInt gives 0 if "pos" is missing.
                            j2ugame.exitFullScreenVideo(tag, pos);
                        } else if (src.equals("DemoActivity")) {
                            LogUtil.debug("demo", "MyMainActivity processIntent Bundle DemoActivity 2323");
                        } else if (src.equals("MyAppActivity")) {
                            LogUtil.debug("demo", "MyMainActivity processIntent Bundle MyAppActivity 111");
                            pendingSource = "";
                        }
                    } else {
                        if ("WXPayEntryActivity".equals(src)) {
                            LogUtil.debug("processIntent", "MyMainActivity processIntent 345345 99");
                            String errCodeStr = bundle.getString("errCode");
                            j2ugame.onWxPayFinish(wxPrepayId, errCodeStr);
                            wxPrepayId = "";
                        }
                    }
                } else {
                    LogUtil.debug("video", "MyMainActivity processIntent bundle == null sfdg43");
                }
            } else {
                LogUtil.debug("video", "MyMainActivity processIntent  getIntent() == null 342233dd");
            }
        }
    }

    public void showSplashLogo() {
        // Inflates a separate copy of the splash layout, to be laid over mFrameLayout.
        splashLogo = View.inflate(current,R.layout.db_activity_splash,null);
        if(mFrameLayout == null){
            LogUtil.error("splash", "MyMainActivity showSplashLogo mFrameLayout == null");
            return;
        }
        if(splashLogo == null){
            LogUtil.error("splash", "MyMainActivity showSplashLogo mSplashLogo == null");
            return;
        }
        mFrameLayout.addView(splashLogo);
        handler = new Handler();
        splashRunnable = new Runnable() {
            public void run() {
                LogUtil.debug("splash", "MyMainActivity onCreate SplashDialog.dismiss 11");
                splashLogo.setVisibility(View.GONE);
            }
        };
        // After 4000 ms the overlay is hidden with GONE; it stays attached to mFrameLayout.
        handler.postDelayed(splashRunnable, 4000);
    }

    public void showWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign)
    {
        LogUtil.info("android", "u2jgame showWxPay 11 appId:" + appId + ",partnerId:" + partnerId + ",prepayId:" + prepayId + ",nonceStr:" + nonceStr + ",timeStamp:" + timeStamp + "packageValue:" + packageValue + ",sign:" + sign);
        // Sets the state that the payment branch of processPendingIntent checks on the next
        // resume, and keeps the prepay id to report with the result.
        leaveActivity = true;
        pendingSource = "WXPayEntryActivity";
        wxPrepayId = prepayId;
        PayRequest payReq = new PayRequest();
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.packageValue = packageValue;
        payReq.sign = sign;
        // The request goes to the WeChat client; the result is handled later, when this activity
        // resumes.
        wxApi.sendPayRequest(payReq);
    }

    public boolean isWxPayAvailable() {
        try{
            WeChatApi api = wxApi;
        // Each failed check returns false and shows the user the reason.
        if (!api.isClientInstalled()) {
            LogUtil.info("android", "MyMainActivity wxCanPay 请安装微信客户端");
            //必须在UI线程中弹出Toast
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyMainActivity.this,"请安装微信客户端",Toast.LENGTH_SHORT).show();
                }
            });

            return false;
        }

        //判断当前微信的版本是否支持支付功能
        if (api.getClientApiVersion() < 570425345) {
            LogUtil.info("android", "MyMainActivity wxCanPay 当前微信版本不支持支付");
            //必须在UI线程中弹出Toast
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyMainActivity.this, "当前微信版本不支持支付", Toast.LENGTH_SHORT).show();
                }
            });

            return false;
        } else {
            return true;
        }
            } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "请安装最新微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

}
