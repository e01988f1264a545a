/*
 * Switches an activity's system bars between hidden and shown by setting or clearing one fixed
 * group of system UI flags on its window's decor view.
 */
package display;

import android.app.Activity;
import android.view.View;

public class ScreenMode {

    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * true hides the status and navigation bars; false shows them again.
     */
    public static void apply(Activity activity, boolean fullScreen) {
        View decorView = activity.getWindow().getDecorView();
        // Starting from the current flags keeps every other flag as it was; only the three in
        // FULL_SCREEN_FLAGS are set or cleared.
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(fullScreen ? flags | FULL_SCREEN_FLAGS : flags & ~FULL_SCREEN_FLAGS);
    }
}
