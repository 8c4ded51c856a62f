package com.syvazo.module.settting.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.LoginPresenter;
import com.syvazo.net.result.Result2;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.user.UserManager;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the host-settings and contacts tests: the cloud stand-in with account "alice"
 * (admin of host "host-1"), a login through LoginPresenter, and MainActivity started on that host
 * (its data loaded from the stand-in, its host socket open).
 */
public abstract class HostScreenTestBase {

    static final String HOST = "host-1";

    private final String savedBaseUrl = ServerConfig.baseUrl;
    CloudStandIn cloud;
    String hostToken;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startOnHost() throws Exception {
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        hostToken = cloud.store().addHost("alice", HOST, "Home", 30);
        moreOnTheCloud();
        ServerConfig.baseUrl = "http://127.0.0.1/";
        PreferenceUtils.Put("apikey", "127.0.0.1:" + cloud.port());
        ApiClient.init();
        // the app has started before (its one-time store encoding ran before this login)
        PreferenceUtils.Put("is_encode_db", true);
        final boolean[] done = new boolean[1];
        new LoginPresenter(new RequestView<LoginResponse>() {
            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
            }

            @Override
            public void showError(Result2 error) {
                done[0] = true;
            }

            @Override
            public void onRequestSuccess(LoginResponse data) {
                done[0] = true;
            }
        }).toLogin("alice", "secret1");
        until(() -> done[0]);
        // SpashActivity loads the language table before MainActivity starts
        LanguageManager.currentLangMap = new HashMap<>(Collections.singletonMap("OK", "OK"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        until(() -> UserManager.getInstance().getMultiDataEntry() != null);
    }

    /** What a test needs on the cloud before the login (more hosts, accessories). */
    void moreOnTheCloud() {
    }

    @After
    public void stopAll() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        cloud.stop();
        ServerConfig.baseUrl = savedBaseUrl;
        LanguageManager.currentLangMap = null;
        com.syvazo.ui.ActionSheet.mDismissed = true;
    }

    <T extends com.syvazo.module.BaseFragment> T push(T fragment) {
        activity.addCommonFragment(fragment);
        idle();
        return fragment;
    }

    static void click(Fragment fragment, int id) {
        View view = fragment.getView().findViewById(id);
        view.performClick();
        idle();
    }

    /** A finger tap (down, up) in the middle of the view, as on a switch. */
    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = Math.max(1, view.getWidth() / 2f);
        float y = Math.max(1, view.getHeight() / 2f);
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** Taps option index of the ActionSheet on screen (its option buttons have ids 101, 102...). */
    void sheetOption(int index) {
        idle();
        View option = activity.getWindow().getDecorView().findViewById(101 + index);
        assertTrue("no option " + index, option != null);
        option.performClick();
        idle();
    }

    static void text(Fragment fragment, int id, String value) {
        ((EditText) fragment.getView().findViewById(id)).setText(value);
        idle();
    }

    <T extends Fragment> T top(Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    <T extends Fragment> T waitFor(Class<T> type) {
        until(() -> top(type) != null);
        return top(type);
    }

    /** Runs the main looper (and its timers, 100 ms a turn) until the condition holds, up to 10 s. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
