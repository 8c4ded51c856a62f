/*
 * Binds DoorBellCapListFragment's fifteen view fields to the inflated layout. Row clicks on the
 * list go to toView with the clicked position, and back-button clicks go to toClose. unbind nulls
 * every bound field, detaches both listeners and throws if called a second time.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.PullToRefreshLayout;
import com.syvazo.ui.RefrashSwipeListview;

public class DoorBellCapListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings were already released.
     */
    private DoorBellCapListFragment target;

    /**
     * References to the two clickable views, kept so unbind can remove their listeners.
     */
    private View doorbellListviewView;
    private View commonBarBackView;

    public DoorBellCapListFragment_ViewBinding(final DoorBellCapListFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        // The list view is looked up once for both the field and its item listener; the
        // description string appears in the exception if the id is absent or the view has another
        // type.
        view = Utils.findRequiredView(source, R.id.door_bell_cap_listview, "field 'doorbellListview' and method 'toView'");
        target.doorbellListview = Utils.castView(view, R.id.door_bell_cap_listview, "field 'doorbellListview'", RefrashSwipeListview.class);
        doorbellListviewView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.toView(position);
            }
        });
        target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        commonBarBackView = view;
        // Back clicks go through DebouncingOnClickListener, which suppresses a click following
        // another before the main thread has run again, so a quick double tap calls toClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
        // The pull-to-refresh header and footer parts are bound as required views, so the layout
        // must contain each of these ids.
        target.pullIcon = Utils.findRequiredViewAsType(source, R.id.pull_icon, "field 'pullIcon'", ImageView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
        target.pullupIcon = Utils.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
        target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
        target.loadingIcon2 = Utils.findRequiredViewAsType(source, R.id.loading_icon_2, "field 'loadingIcon2'", ImageView.class);
        target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
        target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
        target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
        target.doorBellPulllayout = Utils.findRequiredViewAsType(source, R.id.door_bell_pulllayout, "field 'doorBellPulllayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DoorBellCapListFragment target = this.target;
        // This guard makes a second unbind fail loudly instead of touching references that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first; the listeners are then removed through the saved views, because
        // target.doorbellListview is already null by that point.
        target.commonBarTitle = null;
        target.doorbellListview = null;
        target.listviewEmpty = null;
        target.commonBarBack = null;
        target.pullIcon = null;
        target.stateTv = null;
        target.stateIv = null;
        target.headView = null;
        target.pullupIcon = null;
        target.loadingIcon = null;
        target.loadingIcon2 = null;
        target.loadstateTv = null;
        target.loadstateIv = null;
        target.loadmoreView = null;
        target.doorBellPulllayout = null;

        ((AdapterView<?>) doorbellListviewView).setOnItemClickListener(null);
        doorbellListviewView = null;
        commonBarBackView.setOnClickListener(null);
        commonBarBackView = null;
    }
}
