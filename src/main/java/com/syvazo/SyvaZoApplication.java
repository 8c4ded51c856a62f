/*
 * Application class that sets up process-wide services in order during onCreate. It stores static
 * application and context references first, then sets up crash reporting and checks the APK
 * signature, which ends the process on a mismatch. After that it opens preferences and the log
 * store, config, image loaders, HttpDns, the user manager, the task queue and SoLoader, then the
 * upload manager and JPush, and finally starts the log upload. Static getters expose the context,
 * upload manager and HttpDns service, which are null until onCreate sets them. Static helpers
 * start and stop the HiChip SDK together with BridgeService.
 */
package com.syvazo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.http.TaskQueue;
import com.syvazo.util.AppUtils;
import com.syvazo.util.ConfigManager;
import com.syvazo.util.Logger;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;
import com.facebook.soloader.SoLoader;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.hichip.sdk.HiChipSDK;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tuya.smart.sdk.TuyaUser;

import hsl.p2pipcam.activity.BridgeService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyvaZoApplication extends MultiDexApplication {
    private String TAG = getClass().getSimpleName();
    private static Application application;
    private static HttpDnsService httpDnsService;
    private static Context context;
    private static UploadManager uploadManager;
    /**
     * Built when the object is created but run only when uploadLogPoint subscribes. LogFileSource
     * runs on the computation scheduler and results arrive on the main thread.
     */
    private Observable<String> logPointObservable = Observable.create(new LogFileSource(this))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread());

    public static UploadManager getUploadManager() {
        return uploadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SyvaZoApplication.application = this;
        // Set before initCrashReport and the later calls, because they read the static context.
        context = getApplicationContext();
        initCrashReport();
        // Runs before most setup, so a wrong signature exits before later services start.
        checkSignature();
        initDatabase();
        // Opens the log store; messages written to com.syvazo.log.Logger before this line are
        // dropped.
        com.syvazo.log.Logger.init(context);
        ConfigManager.getInstance().init(this);
        ApngImageLoader.getInstance().setEnableDebugLog(false);
        ApngImageLoader.getInstance().setEnableVerboseLog(false);
        ApngImageLoader.getInstance().init(getApplicationContext());
        initHttpDns();
        UserManager.init();
        TaskQueue.init();
        SoLoader.init(this, false);
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
                imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();

        // Thread priority 3, LIFO loading so the newest request loads first, a 50 MiB disk cache,
        // and one cached size per image in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        ImageLoader.getInstance().init(config);
        initUploadManager();
        initJPush(true);
        uploadLogPoint();//log上传
    }

    private void initCrashReport() {
        String packageName = context.getPackageName();

        String processName = getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload from the main process only, where the name equals the package name,
        // or when the name could not be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", Logger.isDebug(), strategy);
    }

    public static void unInitTuye() {
        TuyaUser.getDeviceInstance().onDestroy();
    }

    public SyvaZoApplication() {

    }

    @Override
    protected void attachBaseContext(Context awContext) {
        super.attachBaseContext(awContext);
        MultiDex.install(this);
    }

    /**
     * Reads the process name for the given pid from /proc.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name padded with NUL bytes, and trim strips
            // those because they are below space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when reading failed; the reader has been closed by then.
        return null;
    }

    public void uploadLogPoint() {
        // Each call subscribes again, which runs LogFileSource again.
        logPointObservable.subscribe(new LogUploadSubscriber(this));
    }


    public static Context getAppContext() {
        return context;
    }


    private void initJPush(boolean isDebug) {
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(this);
    }


    public static void initIPCSDK() {
        // Starts the HiChip SDK and then BridgeService through AppUtils.
        HiChipSDK.init(new EmptyHiChipInitCallback());
        Intent mIntent = new Intent(SyvaZoApplication.getAppContext(), BridgeService.class);
        AppUtils.startService(mIntent);
    }

    public static void unInitIPCSDK() {
        HiChipSDK.uninit();
    }

    private void initUploadManager() {
        // Files over 512 KiB upload in 256 KiB chunks, with 60-second connect and response
        // timeouts. With an empty uploadHost the fixed default zone is used; otherwise that single
        // host is used.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(512 * 1024)    // 启用分片上传阀值
                .connectTimeout(60)           // 链接超时
                .responseTimeout(60)          // 服务器响应超时
                .zone(TextUtils.isEmpty(ServerConfig.uploadHost) ? FixedZone.zone0 : new FixedZone(new String[]{ServerConfig.uploadHost}))
                .build();
        uploadManager = new UploadManager(config);
    }


    public static HttpDnsService getHttpdns() {
        return httpDnsService;
    }

    private void initHttpDns() {
        ApiClient.init();
        String accountID = "YOUR_HTTPDNS_ACCOUNT_ID";
        httpDnsService = HttpDns.getService(context, accountID);
        httpDnsService.setHTTPSRequestEnabled(true);
        // ServerConfig.host is resolved ahead of time, and expired and cached IPs are turned off
        // so only fresh results are returned.
        ArrayList<String> hostList = new ArrayList<>(Arrays.asList(ServerConfig.host));
        httpDnsService.setPreResolveHosts(hostList);
        httpDnsService.setExpiredIPEnabled(false);
        httpDnsService.setCachedIPEnabled(false);
    }

    private void initDatabase() {
        try {
            // The instance is built only for what its constructor does and is not kept. A failure
            // is logged and startup goes on.
            PreferenceUtils preferenceUtil = new PreferenceUtils(context);
        } catch (Exception e) {
            Logger.log("DB", "数据库异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void checkSignature() {
        String currentSignMD5 = AppUtils.getSignatureMd5();
        // The current signature digest must equal this fixed value. Otherwise the result is
        // recorded as crash-report user data and AppUtils.exit(0) ends the app.
        String oldSignMD5 = "56996D7FF22F5255CFB29202BDB1E958";
        Logger.d("SyvazoApplication", "原签名：56996D7FF22F5255CFB29202BDB1E958。 现签名：" + currentSignMD5);
        if (!currentSignMD5.equals(oldSignMD5)) {
            CrashReport.putUserData(context, "CheckSignature", "false");
            AppUtils.exit(0);
        }
    }

    public static Application getInstance() {

        return application;
    }
}
