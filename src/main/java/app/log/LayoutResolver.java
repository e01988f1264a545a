/*
 * Looks up a layout resource ID by name in the app's package; no match yields 0.
 */
package app.log;

import android.content.Context;

public class LayoutResolver {

    public static int getLayoutId(Context context, String strId){

        return context.getResources().getIdentifier(strId, "layout", context.getPackageName());

    }

}
