/*
 * An empty Activity subclass holding one public static int constant.
 */
package app.base;

import android.app.Activity;

public class HostActivity extends Activity {

     public static int NO_VALUE = -1000;

}
