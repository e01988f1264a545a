package wechat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import payment.PayRequest;

/**
 * Stand-in for the WeChat pay SDK's API (a billing service that is not here). It says the client
 * is there with a pay-capable version unless a test sets the fields below, and every pay request
 * is answered unpaid: the app's pay-result activity gets errCode -2 (cancelled).
 */
public class WeChatApi {
    public static boolean clientInstalled = true;
    public static int clientApiVersion = 570425345;

    private static final int ERR_USER_CANCEL = -2;

    private final Context context;

    public WeChatApi(Context context) {
        this.context = context;
    }

    public boolean isClientInstalled() {
        return clientInstalled;
    }

    public int getClientApiVersion() {
        return clientApiVersion;
    }

    public void sendPayRequest(PayRequest request) {
        Log.i("WeChatApi", "sendPayRequest appId:" + request.appId + ", partnerId:" + request.partnerId
                + ", prepayId:" + request.prepayId + ", nonceStr:" + request.nonceStr + ", timeStamp:"
                + request.timeStamp + ", package:" + request.packageValue + ", sign:" + request.sign);
        Intent result = new Intent();
        result.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
        result.putExtra("errCode", ERR_USER_CANCEL);
        context.startActivity(result);
    }
}
