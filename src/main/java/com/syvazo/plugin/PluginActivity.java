/*
 * Hosts the React Native plugin screen. onCreate asks for overlay and storage permissions and
 * builds a React instance. That instance loads main.jsbundle from the plugin directory when the
 * file exists, and the packaged asset bundle otherwise. It then starts the "NExT_Plugin" component
 * with language, host, app id, hardware version and type name as initial props. The activity
 * registers on EventBus so JavaScript can close it with an EventMessage of type 1, and it tears
 * the React instance down in onDestroy.
 */
package com.syvazo.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.syvazo.config.ServerConfig;
import com.syvazo.config.StoragePaths;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.Logger;
import com.syvazo.user.UserManager;
import com.syvazo.nova.R;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PluginActivity extends Activity implements DefaultHardwareBackBtnHandler {
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    private ReactInstanceManagerBuilder reactBuilder;
    Bundle extras = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permission prompts start before the React view exists; their results come back later
        // through onActivityResult and onRequestPermissionsResult.
        checkPerms();
        mReactRootView = new ReactRootView(this);
        reactBuilder = ReactInstanceManager.builder()
                .setApplication(this.getApplication())
                .setJSMainModuleName("index.android")
                .addPackage(new MainReactPackage())
                .addPackage(new RNEventPackage(this))
                .setUseDeveloperSupport(false)
                .addPackage(new WheelPickerPackage())
                .setInitialLifecycleState(LifecycleState.RESUMED);
        // Must run after the builder is configured and before build(), because it chooses the
        // bundle source on the builder itself.
        checkUpdateAndDownloadFile();
        mReactInstanceManager = reactBuilder.build();
        String language = LanguageManager.getCurrentLangKey();
        // A stored key of "default" is replaced by the system language key, so JS receives the
        // device language instead of that placeholder; a null key is passed through as null.
        if (language != null && "default".equals(language)) {
            language = LanguageManager.systemLangKey;
        }
        Bundle bundle =new Bundle();
        bundle.putString("language", language);
        bundle.putString("host", ServerConfig.host);
        bundle.putString("appid", "APP_ID_PLACEHOLDER");
        bundle.putString("version",getUpVersion());
        bundle.putString("plugTypeName",StringResUtils.getLocalizedString(UserManager.getInstance().getASKNameByBSType("15")));
        mReactRootView.startReactApplication(mReactInstanceManager, "NExT_Plugin", bundle);
        setContentView(mReactRootView);
        EventBus.getDefault().register(this);
    }
//    将3开头的版本号变为2开头
public String getUpVersion() {
    String upVersion = UserManager.getInstance().getMultiDataEntry().getResult().getAdvanced_setting().getCurrenthardwareversion();
    String[] ver = upVersion.split("/");
    // replaceFirst swaps the first "3", which is the leading character here. For example,
    // "3.1.0/x" splits to "3.1.0" and returns "2.1.0", while "2.5/x" returns "2.5" unchanged.
    if (ver[0].startsWith("3")) {
        ver[0] = ver[0].replaceFirst("3", "2");
    }
    return ver[0];
}
    /**
     * Both storage permissions are requested together in one prompt.
     */
    String[] permissions=new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Each flag allows its prompt only once per activity instance, so the re-checks after a result
     * do not prompt again when the user declines.
     */
    private boolean overlayAsked;
    private boolean storageAsked;

    public void checkPerms() {
        // Runtime permissions and Settings.canDrawOverlays exist only from API 23, so API 22 and
        // older skip every check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        if(!overlayAsked && !Settings.canDrawOverlays(this)) {
            overlayAsked = true;
            // Opens the system overlay settings page for this package; the result arrives with
            // request code 1235.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent,1235);
        }

        for (String perm : permissions) {
            // A single denied permission is enough to request both; the return stops the loop
            // after that first request.
            if (!storageAsked && this.checkSelfPermission(perm) == PackageManager.PERMISSION_DENIED) {
                storageAsked = true;
                this.requestPermissions(permissions, 1234);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Runs the checks again; the asked flags keep prompts that were already shown from
            // repeating.
            case 1235:
                checkPerms();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            // Handles the storage request (1234) the same way as the overlay result.
            case 1234:
                checkPerms();
                break;
            default:
                break;
        }
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Delivered on the main thread because finish and overridePendingTransition must run there;
     * type 1 is posted by RNEventModule.exitRN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.getEventType() == 1) {
            Logger.i("finish", "finish");
            finish();
            // Called right after finish so the closing screen slides out with these animations.
            overridePendingTransition(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_right_exit);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        // Unmounts the root view before destroying the instance manager it runs on.
        mReactRootView.unmountReactApplication();
        mReactInstanceManager.onHostDestroy(this);
        mReactInstanceManager.destroy();
    }

    public void checkUpdateAndDownloadFile() {
        // mkdir creates only the last directory level, so the parent of pluginDir must already
        // exist.
        File filedir = new File(StoragePaths.pluginDir);
        if (filedir != null) {
            if (!filedir.exists()) {
                filedir.mkdir();
            }
        }
        // The path is joined without a separator, so pluginDir must end with one. A main.jsbundle
        // found there takes priority over the bundled asset.
        File file = new File(StoragePaths.pluginDir + "main.jsbundle");
        if (file != null && file.exists()) {
            reactBuilder.setJSBundleFile(StoragePaths.pluginDir + "main.jsbundle");
        } else {
            reactBuilder.setBundleAssetName("index.android.bundle");
        }


    }


}
