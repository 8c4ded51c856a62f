/* Replacement for the com.statusbar library's StatusBarHelper (not served by any registry): the same
 * call as StatusBarUtils under the library's other name. */
package com.statusbar.util;

import android.app.Activity;

public class StatusBarHelper {

    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        StatusBarUtils.setStatusBarColor(activity, color, darkIcons);
    }
}
