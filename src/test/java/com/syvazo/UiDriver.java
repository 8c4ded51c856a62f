package com.syvazo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syvazo.api.ApiClient;
import com.syvazo.config.ServerConfig;
import com.syvazo.model.LoginResponse;
import com.syvazo.mvp.contract.RequestView;
import com.syvazo.mvp.presenter.LoginPresenter;
import com.syvazo.net.result.Result2;
import com.syvazo.nova.R;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test-only helpers the screen tests share: running Robolectric's paused main looper, finding and
 * working the screens, and the setup steps they repeat (the app pointed at the cloud stand-in, a
 * login through LoginPresenter, a fresh EventBus).
 */
public final class UiDriver {

    private UiDriver() {
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its timers, 100 ms a turn) until the condition holds, up to 15 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
    }

    /**
     * As until, but each turn only runs what is due now (idle()): the looper's clock stands still,
     * so no timer of the screens goes off while waiting.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            sleep(20);
        }
    }

    /** Real time for the stand-ins' and the app's own threads. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The topmost fragment of this type that is added, not being removed and has its view; null if none. */
    public static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Waits (until) for a fragment of this type on the activity (see top) and returns it. */
    public static <T extends Fragment> T waitFor(FragmentActivity activity, Class<T> type) {
        until(() -> top(activity, type) != null);
        return top(activity, type);
    }

    /** Clicks the fragment's view of this id and runs what that posted. */
    public static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
        // ButterKnife re-enables clicks by posting to the clicked view, which runs only once the
        // view is attached to a window; where no frame is drawn it never is
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the value into the fragment's text field of this id. */
    public static void text(Fragment fragment, int id, String value) {
        ((EditText) fragment.getView().findViewById(id)).setText(value);
        idle();
    }

    /** A finger tap (down, up) in the middle of the view, as on a switch. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = Math.max(1, view.getWidth() / 2f);
        float y = Math.max(1, view.getHeight() / 2f);
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /**
     * A finger tap on the middle of the view where it lies on the screen (scrolled into sight where it
     * lies in a scrolling view), sent through its window as the phone sends it: fails when the view is
     * hidden, see-through or 0 px, lies (partly) off the screen or another view takes the tap.
     */
    public static void touch(View view) {
        drawFrames(view.getRootView());
        // the finger first scrolls a view that lies below the fold of a scrolling one into sight
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        drawFrames(view.getRootView());
        String name = view.getResources().getResourceEntryName(view.getId());
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        boolean drawn = view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            drawn &= ((View) v).getAlpha() > 0;
        }
        assertTrue(name + " is hidden, see-through or 0 px", drawn);
        assertTrue(name + " is off the screen: " + onScreen[0] + "," + onScreen[1] + " " + view.getWidth() + "x" + view.getHeight()
                + " on " + screen.widthPixels + "x" + screen.heightPixels, onScreen[0] >= 0 && onScreen[1] >= 0
                && onScreen[0] + view.getWidth() <= screen.widthPixels && onScreen[1] + view.getHeight() <= screen.heightPixels);
        int[] inWindow = new int[2];
        view.getLocationInWindow(inWindow);
        float x = inWindow[0] + view.getWidth() / 2f;
        float y = inWindow[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        // a view inside a scrolling one shows the press after the tap timeout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(name + " is not reached by a touch", view.isPressed());
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        drawFrames(view.getRootView());
    }

    /**
     * Runs the main looper for 40 frames of 16 ms and draws the window at each, as the phone does:
     * a scroll (a ViewPager's page change, say) moves on only as frames are drawn.
     */
    private static void drawFrames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Taps option index of the newest ActionSheet on screen (its option buttons have ids 101, 102...). */
    public static void sheetOption(Activity activity, int index) {
        idle();
        // a dismissed sheet can stay in the decor view (its exit animation not run): take the newest
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View option = null;
        for (int i = decor.getChildCount() - 1; i >= 0 && option == null; i--) {
            option = decor.getChildAt(i).findViewById(101 + index);
        }
        assertNotNull("no option " + index, option);
        option.performClick();
        idle();
    }

    /** The text of the newest dialog (CustomAlertDialog), or null when none is showing. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(R.id.alert_dialog_content)).getText().toString();
    }

    /** Points the app's REST calls at the cloud stand-in on this machine. */
    public static void useCloud(CloudStandIn cloud) {
        ServerConfig.baseUrl = "http://127.0.0.1/";
        PreferenceUtils.Put("apikey", "127.0.0.1:" + cloud.port());
        ApiClient.init();
    }

    /**
     * Logs in through LoginPresenter, as the login screen does (its callback keeps the session),
     * and waits for the cloud's answer.
     */
    public static void logIn(String uid, String password) {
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
        }).toLogin(uid, password);
        until(() -> done[0]);
    }

    /** The service is in the foreground with a notification on a channel that exists, as Android 8.1 on requires. */
    public static void assertForegroundOnAChannel(Service service) {
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertNotNull(((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(shown.getChannelId()));
    }

    /** Drops EventBus's default instance: subscribers of screens that did not tear down go with it. */
    public static void resetEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
