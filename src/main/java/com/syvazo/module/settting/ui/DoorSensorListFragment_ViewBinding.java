/*
 * Links DoorSensorListFragment to its inflated layout. The constructor looks up the title, list
 * and empty-text views by id, with a missing view failing at once. It also installs listeners that
 * lead to toChangePlugName and toClose. unbind undoes this once by nulling the fields and
 * detaching the listeners, and a second call throws IllegalStateException.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class DoorSensorListFragment_ViewBinding implements Unbinder {
    private DoorSensorListFragment target;

    /**
     * The views that carry listeners are kept so unbind can detach them.
     */
    private View viewSecurityListview;
    private View viewCommonBarBack;

    public DoorSensorListFragment_ViewBinding(final DoorSensorListFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.security_listview, "field 'securityListview' and method 'toChangePlugName'");
        target.securityListview = Utils.castView(view, R.id.security_listview, "field 'securityListview'", SwipeMenuListView.class);
        viewSecurityListview = view;
        ((AdapterView<?>) view).setOnItemClickListener(new DoorSensorItemClickListener(this, target));
        target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
        viewCommonBarBack = view;
        view.setOnClickListener(new DoorSensorCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        DoorSensorListFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here and not on the null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarTitle = null;
        target.securityListview = null;
        target.listviewEmpty = null;

        ((AdapterView<?>) viewSecurityListview).setOnItemClickListener(null);
        viewSecurityListview = null;
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
    }
}
