package com.syvazo.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

/**
 * The home grid's editor hides an item; after Done the grid leaves it out. The grid
 * loads the host's smart plugs anew each time it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainSectionEditFragmentTest extends HomeScreenTestBase {

    @Test
    public void hiddenItemLeavesTheHomeGrid() {
        home().toolbarMore.performClick();
        String sos = StringResUtils.getLocalizedString(activity.getString(R.string.main_section_sos));
        String ipc = StringResUtils.getLocalizedString(activity.getString(R.string.ipc_camera));
        waitFor(() -> cell(home().mainSectionView, sos) != null);
        cell(home().mainSectionView, sos).performLongClick();
        waitFor(() -> find(MainSectionEditFragment.class) != null
                && cell(find(MainSectionEditFragment.class).mainSectionEditView, sos) != null);

        MainSectionEditFragment edit = find(MainSectionEditFragment.class);
        cell(edit.mainSectionEditView, sos).performClick();
        edit.commonBarSave.performClick();
        waitFor(() -> !activity.isCommonFragmentExist(MainSectionEditFragment.class.getName())
                && cell(home().mainSectionView, ipc) != null);
        assertEquals(null, cell(home().mainSectionView, sos));
    }

    @Test
    public void smartPlugAddedAfterTheLoadShowsOnTheDashboard() {
        cloud.store().addSmartPlug(HOST, "sp01", "Lamp", true);
        home().toolbarMore.performClick();
        waitFor(() -> cell(home().mainSectionView, "Lamp") != null);
    }

    /** The grid cell (its whole background) showing this name, or null. */
    private static View cell(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            if (holder instanceof MainSectionItemViewHolder
                    && ((MainSectionItemViewHolder) holder).mName.getVisibility() == View.VISIBLE
                    && name.equals(((MainSectionItemViewHolder) holder).mName.getText().toString())) {
                return ((MainSectionItemViewHolder) holder).mBackground;
            }
        }
        return null;
    }
}
