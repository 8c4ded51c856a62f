/*
 * ButterKnife binding for IPCListFragment, with the same pattern and a ListView in place of the
 * gallery and dots. Views are found by id into the fragment fields, the back button is routed to
 * toClose, and everything is released in unbind.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class IPCListFragment_ViewBinding implements Unbinder {
    private IPCListFragment target;

    private View backView;

    public IPCListFragment_ViewBinding(final IPCListFragment target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
        // The back view is stored in backView so unbind can clear its debounced click listener.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
        target.ipcListview = Utils.findRequiredViewAsType(source, R.id.ipc_listview, "field 'ipcListview'", ListView.class);
    }

    @Override
    public void unbind() {
        IPCListFragment target = this.target;
        // Throws if bindings were already cleared, so a repeated unbind is caught rather than
        // silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.commonBarTitle = null;
        target.listviewEmpty = null;
        target.commonBarBack = null;
        target.ipcListview = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
