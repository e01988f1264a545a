package cn.sharesdk.wechat.moments;

/**
 * Stand-in for the sharing SDK's WeChat Moments platform (the sharing service is not here).
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
