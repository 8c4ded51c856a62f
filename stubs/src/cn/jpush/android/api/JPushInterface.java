/* Stand-in for the JPush SDK's JPushInterface (JPush is an outside push service, not served by any
 * registry): no push connection is made. setAlias keeps the alias and answers success on the main
 * thread; the stand-in posts no notifications of its own, so clearAllNotifications has none to clear. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        alias = newAlias;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, newAlias, null);
            }
        });
    }

    public static void clearAllNotifications(Context context) {
        // Only notifications posted by the push service itself are cleared; the stand-in posts none.
    }
}
