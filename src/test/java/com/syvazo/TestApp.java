package com.syvazo;

import android.app.Application;
import android.text.TextUtils;

import com.github.sahasbhop.apngview.ApngImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.syvazo.config.ServerConfig;
import com.syvazo.http.TaskQueue;
import com.syvazo.user.UserManager;
import com.syvazo.util.ConfigManager;
import com.syvazo.util.PreferenceUtils;

/**
 * Test-only Application. SyvaZoApplication exits at its signature check, which no test may pass;
 * this one sets up what SyvaZoApplication.onCreate sets up after the check: its static context, the
 * preference store, the log store, the storage paths, the image loaders, the user cache, the
 * command queue and the upload manager. ApiClient is left to the tests, which first point
 * ServerConfig at a stand-in.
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
        UserManager.init();
        TaskQueue.init();
        initUploadManager();
    }

    /**
     * The Qiniu upload manager as SyvaZoApplication.initUploadManager builds it, on the host that
     * ServerConfig.uploadHost names at the time; a test that points the setting at a stand-in calls
     * this again.
     */
    public static void initUploadManager() {
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(60)
                .responseTimeout(60)
                .zone(TextUtils.isEmpty(ServerConfig.uploadHost) ? FixedZone.zone0 : new FixedZone(new String[]{ServerConfig.uploadHost}))
                .build();
        setStatic("uploadManager", new UploadManager(config));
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
