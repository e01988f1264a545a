package cn.sharesdk.wechat.friends;

/**
 * Stand-in for the sharing SDK's WeChat platform (the sharing and sign-in service is not here).
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
