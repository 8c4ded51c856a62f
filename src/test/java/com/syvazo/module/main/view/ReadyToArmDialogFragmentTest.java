package com.syvazo.module.main.view;

import static com.syvazo.UiDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvazo.TestApp;
import com.syvazo.nova.R;
import com.syvazo.util.LanguageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Ready to arm: with it on, the host will not arm while the front door is open until the
 * user arms anyway; with it off, it arms and reports the door.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ReadyToArmDialogFragmentTest extends HomeScreenTestBase {

    @Override
    protected void seedHost() {
        // with ready to arm off the host arms all the same and only reports the door
        cloud.store().addOpenDoor(HOST, "d1", "Front door",
                !"readyToArmOffArmsAndOnlyReportsTheDoor".equals(testName.getMethodName()));
    }

    @Test
    public void openDoorIsListedAndTheUserArmsAnyway() {
        home().toolbarArmStatus.performClick();
        ReadyToArmDialogFragment dialog = waitForDialog();
        assertEquals(2, cloud.store().armState(HOST));
        assertEquals(View.VISIBLE, dialog.btnExecute.getVisibility());
        RecyclerView list = dialog.notClosedDoorRecyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Front door", ((TextView) list.getChildAt(0).findViewById(R.id.plugin_name)).getText().toString());

        dialog.btnExecute.performClick();
        waitFor(() -> cloud.store().armState(HOST) == 0 && appArmState() == 0);
        assertFalse(activity.isCommonFragmentExist(ReadyToArmDialogFragment.class.getName()));
    }

    @Test
    public void cancelLeavesTheHostAsItWas() {
        home().toolbarArmStatus.performClick();
        ReadyToArmDialogFragment dialog = waitForDialog();

        dialog.btnCancal.performClick();
        waitFor(() -> !activity.isCommonFragmentExist(ReadyToArmDialogFragment.class.getName()));
        assertEquals(2, cloud.store().armState(HOST));
        assertEquals(2, appArmState());
        // the toolbar is back on disarmed and the refused arm left no row
        assertEquals(activity.getResources().getColor(R.color.colorToolbarIconText_sel),
                home().toolbarDisarmStatus.getCurrentTextColor());
        for (com.syvazo.model.MultiDataEntry.ResultBean.EventlistBean row : home().eventList) {
            assertFalse("TASK_ARM".equals(row.getCmdname()));
        }
    }

    @Test
    public void aRefusedArmStaysOutOfTheListWhenItIsRebuilt() {
        home().toolbarArmStatus.performClick();
        waitForDialog().btnCancal.performClick();
        waitFor(() -> !activity.isCommonFragmentExist(ReadyToArmDialogFragment.class.getName()));

        // a language load rebuilds the list from the events the app keeps
        LanguageManager.postFinishEvent();
        idle();
        for (com.syvazo.model.MultiDataEntry.ResultBean.EventlistBean row : home().eventList) {
            assertFalse("TASK_ARM".equals(row.getCmdname()));
        }
    }

    @Test
    public void readyToArmOffArmsAndOnlyReportsTheDoor() {
        home().toolbarArmStatus.performClick();
        ReadyToArmDialogFragment dialog = waitForDialog();
        waitFor(() -> appArmState() == 0);
        assertEquals(0, cloud.store().armState(HOST));
        assertEquals(View.GONE, dialog.btnExecute.getVisibility());
        assertEquals(View.VISIBLE, dialog.btnKnow.getVisibility());
        assertEquals(1, dialog.notClosedDoorRecyclerView.getAdapter().getItemCount());

        dialog.btnKnow.performClick();
        waitFor(() -> !activity.isCommonFragmentExist(ReadyToArmDialogFragment.class.getName()));
        assertEquals(0, appArmState());
    }

    private ReadyToArmDialogFragment waitForDialog() {
        waitFor(() -> find(ReadyToArmDialogFragment.class) != null
                && find(ReadyToArmDialogFragment.class).notClosedDoorRecyclerView != null
                && find(ReadyToArmDialogFragment.class).notClosedDoorRecyclerView.getChildCount() > 0);
        return find(ReadyToArmDialogFragment.class);
    }
}
