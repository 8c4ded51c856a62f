package com.syvazo;

import android.app.Application;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.syvazo.http.TaskQueue;
import com.syvazo.user.UserManager;
import com.syvazo.util.ConfigManager;
import com.syvazo.util.PreferenceUtils;

/**
 * Test-only Application. SyvaZoApplication exits at its signature check, which no test may pass;
 * this one sets up what SyvaZoApplication.onCreate sets up after the check: its static context, the
 * preference store, the log store, the storage paths, the image loaders, the HttpDNS service, the
 * user cache, the command queue and the upload manager. ApiClient is left to the tests, which first
 * point ServerConfig at a stand-in (so initHttpDns, which starts it, is not run).
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        setStatic("context", this);
        setStatic("application", this);
        new PreferenceUtils(this);
        // The log store keeps one database handle per process; each test gets its own.
        com.syvazo.log.LogDbHelper.closeDB();
        com.syvazo.log.Logger.init(this);
        ConfigManager.getInstance().init(this);
        ApngImageLoader.getInstance().init(this);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
        }
        setStatic("httpDnsService", HttpDns.getService(this, "YOUR_HTTPDNS_ACCOUNT_ID"));
        UserManager.init();
        TaskQueue.init();
        initUploadManager();
    }

    /**
     * Runs SyvaZoApplication.initUploadManager (on a bare instance: it only sets the static upload
     * manager), so the host ServerConfig.uploadHost names at the time is used; a test that points
     * the setting at a stand-in calls this again.
     */
    public static void initUploadManager() {
        try {
            java.lang.reflect.Method init = SyvaZoApplication.class.getDeclaredMethod("initUploadManager");
            init.setAccessible(true);
            init.invoke(new SyvaZoApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SyvaZoApplication keeps these statics private and sets them only after its check. */
    private static void setStatic(String name, Object value) {
        try {
            java.lang.reflect.Field field = SyvaZoApplication.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
