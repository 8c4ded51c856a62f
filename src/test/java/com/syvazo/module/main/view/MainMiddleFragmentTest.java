package com.syvazo.module.main.view;

import static com.syvazo.UiDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.http.ByteUtils;
import com.syvazo.http.TaskQueue;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.SetSOSEvent;
import com.syvazo.module.BaseFragment;
import com.syvazo.module.settting.ui.AppSettingFragment;
import com.syvazo.module.settting.ui.FeedBackFragment;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;
import com.syvazo.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;

/**
 * The home toolbar's arm, disarm and home arm, and the rule that an admin sets the
 * SOS text before arming; the event list, newest first, page by page; a newer app is offered; the
 * host's SIM status reaches the home screen; the screen stack closes the screen it is asked to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainMiddleFragmentTest extends HomeScreenTestBase {

    private static final long NS = 1000000L;
    private final long base = System.currentTimeMillis() - 3600000L;

    @Override
    protected void seedHost() {
        // 25 older events, one a minute; event i is "TASK_ARM" for even i
        for (int i = 0; i < 25; i++) {
            cloud.store().addEvent(HOST, i % 2 == 0 ? "TASK_ARM" : "TASK_DISARM", "alice", (base + i * 60000L) * NS);
        }
        if ("aNewerAppIsOffered".equals(testName.getMethodName())) {
            cloud.store().publishAppUpdate("9.0", "http://127.0.0.1:" + cloud.port() + "/nova.apk", false);
        }
    }

    @Test
    public void aNewerAppIsOffered() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("New app version is available, update now?",
                ((TextView) offer.findViewById(R.id.alert_dialog_content)).getText().toString());
        assertEquals(android.view.View.VISIBLE, offer.findViewById(R.id.alert_dialog_cancel).getVisibility());
        offer.findViewById(R.id.alert_dialog_ok).performClick();
        assertEquals("http://127.0.0.1:" + cloud.port() + "/nova.apk",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // a required update has no Cancel
        cloud.store().publishAppUpdate("9.1", "http://127.0.0.1:" + cloud.port() + "/nova.apk", true);
        AppUtils.checkUpdate(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
        Dialog required = ShadowDialog.getLatestDialog();
        assertEquals("Must update to new version to continue using.",
                ((TextView) required.findViewById(R.id.alert_dialog_content)).getText().toString());
        assertEquals(android.view.View.GONE, required.findViewById(R.id.alert_dialog_cancel).getVisibility());
    }

    @Override
    protected boolean hostHasDeviceText() {
        return !"adminWithoutDeviceTextIsAskedForItInsteadOfArming".equals(testName.getMethodName());
    }

    @Test
    public void toolbarCommandsEndInTheHostsState() {
        int selected = activity.getResources().getColor(R.color.colorToolbarIconText_sel);

        home().toolbarArmStatus.performClick();
        waitFor(() -> cloud.store().armState(HOST) == 0 && appArmState() == 0
                && home().toolbarArmStatusLoad.getVisibility() != android.view.View.VISIBLE);
        assertEquals(selected, home().toolbarArmStatus.getCurrentTextColor());

        home().toolbarHomearmStatus.performClick();
        waitFor(() -> cloud.store().armState(HOST) == 1 && appArmState() == 1
                && home().toolbarHomearmStatusLoad.getVisibility() != android.view.View.VISIBLE);
        assertEquals(selected, home().toolbarHomearmStatus.getCurrentTextColor());

        home().toolbarDisarmStatus.performClick();
        waitFor(() -> cloud.store().armState(HOST) == 2 && appArmState() == 2
                && home().toolbarDisarmStatusLoad.getVisibility() != android.view.View.VISIBLE);
        assertEquals(selected, home().toolbarDisarmStatus.getCurrentTextColor());

        // the three commands head the list, newest first, each done (result 1)
        List<MultiDataEntry.ResultBean.EventlistBean> rows = home().eventList;
        assertEquals("TASK_DISARM", rows.get(0).getCmdname());
        assertEquals("TASK_HOMEARM", rows.get(1).getCmdname());
        assertEquals("TASK_ARM", rows.get(2).getCmdname());
        assertEquals(1, rows.get(0).getResult());
    }

    @Test
    public void eventListShowsNewestFirstAndLoadsTheNextPage() {
        List<MultiDataEntry.ResultBean.EventlistBean> rows = home().eventList;
        // the first page holds the 20 newest: events 24 down to 5
        assertEquals(20, rows.size());
        // one section title row above the events
        assertEquals(21, home().listAdapter.getCount());
        for (int i = 0; i < 20; i++) {
            assertEquals((base + (24 - i) * 60000L) * NS, rows.get(i).getTime());
        }

        pullUpAtTheEnd();
        waitFor(() -> home().eventList.size() == 25);
        for (int i = 20; i < 25; i++) {
            assertEquals((base + (24 - i) * 60000L) * NS, rows.get(i).getTime());
        }
        assertEquals(26, home().listAdapter.getCount());

        // past the oldest event the list says so
        pullUpAtTheEnd();
        waitFor(() -> "No more data".equals(home().listFooterView.getText().toString()));
        assertEquals(25, rows.size());
    }

    @Test
    public void adminWithoutDeviceTextIsAskedForItInsteadOfArming() {
        SosTextAsked settings = new SosTextAsked();
        EventBus.getDefault().register(settings);
        int rows = home().eventList.size();

        home().toolbarArmStatus.performClick();
        waitFor(() -> settings.asked);
        EventBus.getDefault().unregister(settings);
        // nothing was sent: no command queued, no pending row, the host still disarmed
        assertEquals(0, TaskQueue.getInstance().getQueueBackUpSize());
        assertEquals(rows, home().eventList.size());
        assertEquals(2, cloud.store().armState(HOST));
    }

    @Test
    public void hostsSimStatusReachesTheHomeScreen() throws Exception {
        // the host reports its SIM state as a value beside the time stamp
        String result = ByteUtils.getSnappySC("{\"gmtime\":" + System.currentTimeMillis() * 1000 + ",\"sim\":2}");
        socketService.onMessage(ResponseBody.create(WebSocket.TEXT,
                new JSONObject().put("Action", "/device/sim").put("Result", result).toString()));
        waitFor(() -> UserManager.getInstance().getMultiDataEntry().getResult().getSim() == 2);
    }

    @Test
    public void refusedArmWithoutAResultDropsItsPendingRow() throws Exception {
        MultiDataEntry.ResultBean.EventlistBean pending = new MultiDataEntry.ResultBean.EventlistBean();
        pending.setMessageid("m-refused");
        pending.setResult(2);
        home().eventList.add(pending);
        // the host refuses the arm and sends no result text
        socketService.onMessage(ResponseBody.create(WebSocket.TEXT, new JSONObject().put("Action", "/device/result")
                .put("Cmd", "TASK_ARM").put("Status", 0).put("MessageId", "m-refused").put("Result", "").toString()));
        waitFor(() -> !home().eventList.contains(pending));
    }

    @Test
    public void timeoutAlertGoesWithTheClosedScreen() {
        activity.showTimeOutLoadinFramgmentWithErrorAlert(1000);
        idle();
        Dialog before = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void screenStackRemovesTheScreenThatIsNamed() {
        AppSettingFragment lower = AppSettingFragment.newInstance();
        FeedBackFragment middle = FeedBackFragment.newInstance();
        activity.addCommonFragment(lower);
        activity.addCommonFragment(middle);
        activity.addCommonFragment(AppSettingFragment.newInstance());
        idle();
        // the upper screen of the same kind goes back, then the middle one is closed by name
        activity.popCommonFragment(false);
        activity.removeCommonFragment(FeedBackFragment.class.getName());
        idle();
        List<BaseFragment> stack = activity.getFragmentList();
        assertEquals(lower, stack.get(stack.size() - 1));
        assertFalse(stack.contains(middle));
    }

    /** Stands where the settings screen takes the request for the SOS text. */
    public static class SosTextAsked {
        volatile boolean asked;

        @Subscribe
        public void onEvent(SetSOSEvent event) {
            asked = true;
        }
    }

    /** Scrolls the event list to its end and drags it up, as a user asks for more. */
    private void pullUpAtTheEnd() {
        MainMiddleFragment home = home();
        home.mainFragmentListview.setSelection(home.mainFragmentListview.getCount() - 1);
        waitFor(() -> home.mainFragmentListview.canPullUp());
        android.view.View layout = home.mainFragmentPulllayout;
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 100f, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y - 1000f, 0));
    }
}
