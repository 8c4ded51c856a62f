package com.syvazo.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvazo.TestApp;
import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SOS from the home grid raises the SOS screen; stopping it disarms and clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SOSFragmentTest extends HomeScreenTestBase {

    @Test
    public void sosFromTheAppRaisesTheScreenAndStopClearsIt() {
        home().toolbarMore.performClick();
        View sos = waitForGridItem(StringResUtils.getLocalizedString(activity.getString(R.string.main_section_sos)));
        sos.performClick();

        waitFor(() -> find(SOSFragment.class) != null && find(SOSFragment.class).sosName != null);
        assertTrue(cloud.store().sosAlarm(HOST));
        SOSFragment screen = find(SOSFragment.class);
        // the host reports who raised it
        assertEquals("alice", screen.sosName.getText().toString());
        assertEquals("Home", screen.sosTitle.getText().toString());

        screen.sosStop.performClick();
        waitFor(() -> !activity.isCommonFragmentExist(SOSFragment.class.getName()));
        assertFalse(cloud.store().sosAlarm(HOST));
        assertEquals(2, appArmState());
        assertFalse(UserManager().getMultiDataEntry().getResult().isSosalarm());
    }

    private static com.syvazo.user.UserManager UserManager() {
        return com.syvazo.user.UserManager.getInstance();
    }

    private View waitForGridItem(String name) {
        final View[] found = new View[1];
        waitFor(() -> {
            RecyclerView grid = home().mainSectionView;
            for (int i = 0; i < grid.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
                if (holder instanceof MainSectionItemViewHolder
                        && name.equals(((MainSectionItemViewHolder) holder).mName.getText().toString())) {
                    found[0] = ((MainSectionItemViewHolder) holder).mBackground;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
