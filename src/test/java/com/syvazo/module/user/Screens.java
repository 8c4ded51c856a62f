package com.syvazo.module.user;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.useCloud;

import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.user.UserManager;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Shared setup of the user-zone and app-setting tests: the cloud stand-in with one account, the
 * app pointed at it, a login saved as LoginCallback saves it, and MainActivity with its stack.
 */
public final class Screens {

    public final CloudStandIn cloud;
    private final String baseUrl = ServerConfig.baseUrl;
    private ActivityController<MainActivity> controller;

    public Screens() throws Exception {
        cloud = new CloudStandIn().start(0);
        useCloud(cloud);
    }

    /** Logs in through the REST call and keeps the session as the login screen does. */
    public LoginResponse login(String uid, String password) throws Exception {
        LoginResponse response = ApiClient.getApi().login(uid, password).execute().body();
        // the login screen runs inside MainActivity, which has already encoded the store once
        PreferenceUtils.Put("is_encode_db", true);
        PreferenceUtils.SPut("user_key", response);
        PreferenceUtils.Put("token", response.getResult().getToken());
        PreferenceUtils.SPut("user_password", password);
        UserManager.getInstance().setUser(response);
        return response;
    }

    public MainActivity start() {
        // the language the splash screen would have chosen and stored
        PreferenceUtils.Put(LanguageManager.currentLangKeyName, "en");
        PreferenceUtils.Put("en", "{\"Language\":\"en\",\"Data\":[{\"Key\":\"Confirm\",\"Value\":\"Confirm\"}]}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Closes MainActivity and opens it again, as a new start of the app. */
    public MainActivity restart() {
        idle();
        controller.pause().stop().destroy();
        controller = null;
        return start();
    }

    public MainActivity activity() {
        return controller.get();
    }

    public ActivityController<MainActivity> controller() {
        return controller;
    }

    /** Pushes a screen onto MainActivity's own stack, as the app's click listeners do. */
    public <T extends BaseFragment> T push(T fragment) {
        controller.get().addCommonFragment(fragment);
        idle();
        return fragment;
    }

    public BaseFragment top() {
        List<BaseFragment> list = controller.get().getFragmentList();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** True when the cloud accepts this login now. */
    public static boolean canLogin(String uid, String password) {
        try {
            LoginResponse response = ApiClient.getApi().login(uid, password).execute().body();
            return response != null && response.getStatus() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public void stop() {
        try {
            if (controller != null) {
                idle();
                controller.pause().stop().destroy();
            }
        } finally {
            cloud.stop();
            ServerConfig.baseUrl = baseUrl;
            UserManager.getInstance().setUser(null);
            LanguageManager.currentLangMap = null;
        }
    }
}
