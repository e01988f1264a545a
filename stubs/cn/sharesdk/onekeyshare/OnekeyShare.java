package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * Stand-in for the sharing SDK's one-step share (the sharing service is not here): show reports
 * what was shared to the chosen platform, or cancels when none was chosen.
 */
public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private String platform;
    private final HashMap<String, Object> content = new HashMap<String, Object>();
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        content.put("title", title);
    }

    public void setText(String text) {
        content.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        content.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        content.put("url", url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (platform == null) {
            callback.onCancel(null, ACTION_SHARE);
            return;
        }
        Platform target = ShareSDK.getPlatform(platform);
        callback.onComplete(target, ACTION_SHARE, new HashMap<String, Object>(content));
    }
}
