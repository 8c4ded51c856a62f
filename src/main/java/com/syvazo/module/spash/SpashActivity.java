/*
 * Splash screen that shows the app version, initializes the Tuya SDK and asks for runtime
 * permissions once. Whichever way the user answers, it then starts the HiChip SDK and bridge
 * service, loads the language table and moves on to MainActivity. localConfigMissing chooses the
 * route. Normally a task posted one second later does the navigation; when no language map was in
 * memory, the LanguageUpdata event handler does it. onDestroy cancels the posted task and
 * unregisters from EventBus, which onCreate registered.
 */
package com.syvazo.module.spash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.SyvaZoApplication;
import com.syvazo.model.LanguageUpdata;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.nova.R;
import com.syvazo.util.AppUtils;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.Logger;
import com.syvazo.util.PreferenceUtils;
import com.hichip.sdk.HiChipSDK;
import com.statusbar.util.StatusBarUtils;
import com.tuya.smart.sdk.TuyaSdk;
import com.yanzhenjie.permission.AndPermission;

import hsl.p2pipcam.activity.BridgeService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpashActivity extends Activity {

    @BindView(R.id.app_version)
    TextView appVersion;

    /**
     * Delay in milliseconds before NavigateToMainTask runs, so the splash stays up for one second.
     */
    private final int splashDelayMs = 1000;
    private final Handler navigationHandler = new Handler();
    /**
     * Guards onStart, which runs again each time the activity comes back to the foreground.
     */
    private boolean permissionsRequested = false;
    /**
     * Set by loadLanguageConfig when no language map is loaded. It is package-private so
     * NavigateToMainTask can read it and leave navigation to the event handler.
     */
    boolean localConfigMissing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        ButterKnife.bind(this);
        // Must stay registered until the LanguageUpdata event arrives, so that onEventMainThread
        // can receive it.
        EventBus.getDefault().register(this);
        appVersion.setText("v " + AppUtils.getVersion(this));
        StatusBarUtils.setStatusBarColor(this, Color.BLACK, false);
        initTuya();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on the first start only, so the SDKs and navigation are set up once.
        if (!permissionsRequested) {
            permissionsRequested = true;
            requestPermissions();
        }
    }

    /**
     * Reached from both permission actions. loadLanguageConfig runs before scheduleNavigation, so
     * localConfigMissing is already decided when the posted task checks it.
     */
    final void initData() {
        initIPCSDK();
        loadLanguageConfig();
        scheduleNavigation();
    }

    /**
     * Static, so it can be called without a splash instance. The service intent uses the
     * application context rather than this activity.
     */
    public static void initIPCSDK() {
        HiChipSDK.init(new IpcInitCallback());
        AppUtils.startService(new Intent(SyvaZoApplication.getAppContext(), BridgeService.class));
    }

    private void initTuya() {
        TuyaSdk.init(SyvaZoApplication.getInstance());
        /**
         * 设置调试模式
         */
        TuyaSdk.setDebugMode(false);
        TuyaSdk.setOnNeedLoginListener(new NeedLoginListener(this));
    }

    private void loadLanguageConfig() {
        try {
            // Epoch milliseconds of the last list download; zero or less forces a download.
            long lastUpdate = PreferenceUtils.Lum("language_time");
            LanguageManager languageManager = LanguageManager.Share(this, "LANGUAGE_APP_KEY_PLACEHOLDER");
            // refresh the language list at most once a week
            if (lastUpdate <= 0 || (System.currentTimeMillis() - lastUpdate) / 1000L >= 60 * 60 * 24 * 7) {
                languageManager.downloadList(false, false);
                // Stored right after downloadList returns, which starts the next seven-day window.
                PreferenceUtils.Put("language_time", System.currentTimeMillis());
            }

            // An absent or empty in-memory map switches navigation to the event route and falls
            // back to readLocalConfig.
            if (LanguageManager.currentLangMap == null || LanguageManager.currentLangMap.size() <= 0) {
                localConfigMissing = true;
                languageManager.readLocalConfig();
            }
        } catch (Exception e) {
            // Failures are only printed, so initData still goes on to schedule navigation.
            e.printStackTrace();

        }
    }

    /**
     * Delivered on the main thread. It navigates only when localConfigMissing was set, since
     * otherwise NavigateToMainTask handles the move.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageUpdata languageUpdata) {
        Logger.i("language", "finish");
        if (localConfigMissing) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every pending post stops NavigateToMainTask from starting MainActivity after
        // this activity is gone.
        navigationHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void requestPermissions() {
        // Asks for storage and location permissions. Both onGranted and onDenied lead to initData,
        // so startup continues either way.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .onGranted(new PermissionGrantedAction(this))
                .onDenied(new PermissionDeniedAction(this))
                .start();
    }


    private void scheduleNavigation() {
        // The task holds this activity until it runs or until onDestroy removes it.
        navigationHandler.postDelayed(new NavigateToMainTask(this), splashDelayMs);
    }


}
