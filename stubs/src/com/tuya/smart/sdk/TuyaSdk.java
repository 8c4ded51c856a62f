/* Stand-in for the Tuya cloud SDK (not served by any registry): set up once by the app; keeps the application, the SDK's event bus and the listener that is asked to log in again when the cloud session is gone. */
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.android.base.event.TuyaEventBus;
import com.tuya.smart.sdk.api.INeedLoginListener;

public class TuyaSdk {
    private static Application application;
    private static final TuyaEventBus eventBus = new TuyaEventBus();
    private static boolean debugMode;
    private static INeedLoginListener needLoginListener;

    private TuyaSdk() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static TuyaEventBus getEventBus() {
        return eventBus;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLoginListener = listener;
    }

    /** A request found no session: the app's listener logs in again (on the main thread). */
    static void sessionLost() {
        final INeedLoginListener listener = needLoginListener;
        if (listener != null) {
            TuyaCloudStandIn.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNeedLogin(application);
                }
            });
        }
    }
}
