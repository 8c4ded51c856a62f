/*
 * Connects HeartBitPlugsListFragment's annotated fields and handlers to views in its inflated
 * layout, and undoes this in unbind. Each required lookup throws, naming the field or method, if
 * its id is not in the layout. The list view and back view are kept in fields so unbind can clear
 * their listeners.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class HeartBitPlugsListFragment_ViewBinding implements Unbinder {
    private HeartBitPlugsListFragment target;

    private View viewSecurityListview;
    private View viewCommonBarBack;

    public HeartBitPlugsListFragment_ViewBinding(final HeartBitPlugsListFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        // One lookup serves both as the securityListview field and as the source of item clicks.
        view = Utils.findRequiredView(source, R.id.security_listview, "field 'securityListview' and method 'toChangePlugName'");
        target.securityListview = Utils.castView(view, R.id.security_listview, "field 'securityListview'", SwipeMenuListView.class);
        viewSecurityListview = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Passes the raw adapter position, header rows included, to toChangePlugName.
                target.toChangePlugName(position);
            }
        });
        target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
        viewCommonBarBack = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
    }

    @Override
    public void unbind() {
        HeartBitPlugsListFragment target = this.target;
        // A binding can be cleared only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means code that runs after unbind must not touch these views.
        target.commonBarTitle = null;
        target.securityListview = null;
        target.listviewEmpty = null;

        ((AdapterView<?>) viewSecurityListview).setOnItemClickListener(null);
        viewSecurityListview = null;

        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
    }
}
