/*
 * Routes a runtime permission request. An optional interceptor may consume it. On API 23 and later
 * it goes to the Activity's own requestPermissions. On older versions the answer comes through a
 * callback interface after each permission is checked with the PackageManager.
 */
package app.compat;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.core.ContextHelper;

public class PermissionHelper extends ContextHelper {

    private static PermissionInterceptor interceptor;

    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        if(interceptor != null && interceptor.intercept(activity, permissions, requestCode)) {
            return;
        }
        // On API 23 and later the answer arrives through the Activity's
        // onRequestPermissionsResult, not through PermissionResultCallback.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(activity instanceof RequestCodeListener) {
                ((RequestCodeListener) activity).onRequestCode(requestCode);
            }
            activity.requestPermissions(permissions, requestCode);
        } else if(activity instanceof PermissionResultCallback) {
            // API < 23
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int[] permissionRets = new int[permissions.length];
                    PackageManager pm = activity.getPackageManager();
                    String pkgName = activity.getPackageName();
                    // Walks the indexes from last to first; each result stays at the same index as
                    // its permission.
                    for (int i=permissionRets.length; --i>=0; ) {
                        permissionRets[i] = pm.checkPermission(permissions[i], pkgName);
                    }
                    ((PermissionResultCallback) activity).onResult(requestCode, permissions, permissionRets);
                }
            });
        }
    }

    public interface PermissionResultCallback {
        public void onResult(int requestCode, String[] permissions, int[] result);
    }

    public interface PermissionInterceptor {
        boolean intercept(Activity activity, String[] permissions, int requestCode);
    }

    public interface RequestCodeListener {
        public void onRequestCode(int requestCode);
    }
}
