package testsupport;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Reads the app's log: what the bridge sent to the game's script, and every logged message. */
public class Scripts {

    public static List<String> sent() {
        return messages(ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG));
    }

    public static List<String> logged() {
        return messages(ShadowLog.getLogs());
    }

    private static List<String> messages(List<ShadowLog.LogItem> items) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : items) {
            messages.add(item.msg);
        }
        return messages;
    }
}
