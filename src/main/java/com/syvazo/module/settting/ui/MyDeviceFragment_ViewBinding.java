/*
 * Binds MyDeviceFragment's view fields and click handlers to views in the inflated layout, the
 * object ButterKnife.bind returns in onCreateView. The list gets an item-click listener that calls
 * toAction, and the back and add buttons get debounced click listeners that call close and
 * toAddDevice. Each view given a listener is kept in a field so unbind can remove it.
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

public class MyDeviceFragment_ViewBinding implements Unbinder {
    private MyDeviceFragment target;
    private View listView;
    private View backView;
    private View addView;

    public MyDeviceFragment_ViewBinding(final MyDeviceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its variants throw if the id is missing from the layout, so a
        // layout change without these views fails here.
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.my_device_listview, "field 'myDeviceListview' and method 'toAction'");
        target.myDeviceListview = Utils.castView(view, R.id.my_device_listview, "field 'myDeviceListview'", SwipeMenuListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.toAction(parent, itemView, position, id);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
        backView = view;
        // The debouncing listener drops repeat clicks that come in right after one another, so a
        // double tap does not run close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.common_bar_add, "method 'toAddDevice'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAddDevice();
            }
        });
    }

    @Override
    public void unbind() {
        MyDeviceFragment target = this.target;
        // Clearing target first means a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarTitle = null;
        target.myDeviceListview = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
        backView.setOnClickListener(null);
        backView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
