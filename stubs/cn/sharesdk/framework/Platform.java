package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for the sharing SDK's platform (the sharing and sign-in service is not here). No WeChat
 * account can sign in here: showUser cancels unless a test's own call to setUser has given the
 * platform a user.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private HashMap<String, Object> user;
    private boolean sso;
    private PlatformActionListener listener;

    /**
     * The account that the next showUser signs in with: its fields, such as userId, nickname,
     * gender, icon and token.
     */
    public void setUser(HashMap<String, Object> user) {
        this.user = user;
    }

    public boolean isAuthValid() {
        return !db.isEmpty();
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        if (user == null) {
            listener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        db.store(user);
        listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>(user));
    }
}
