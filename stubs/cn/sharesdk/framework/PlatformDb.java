package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for the sharing SDK's store of a platform's signed-in user (the sign-in service is not
 * here).
 */
public class PlatformDb {
    private final HashMap<String, Object> user = new HashMap<String, Object>();

    void store(HashMap<String, Object> fields) {
        user.clear();
        user.putAll(fields);
    }

    void clear() {
        user.clear();
    }

    boolean isEmpty() {
        return user.isEmpty();
    }

    private String get(String key) {
        Object value = user.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String getToken() {
        return get("token");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("nickname");
    }
}
