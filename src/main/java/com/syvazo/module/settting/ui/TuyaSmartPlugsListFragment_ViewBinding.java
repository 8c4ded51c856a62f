/*
 * Connects the views of the smart plugs list fragment's layout to that fragment's fields and
 * routes three clicks to its methods. The constructor does all lookups and listener wiring once,
 * and unbind undoes them. After unbind the object cannot be used again.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LineGridView;
import com.syvazo.ui.LocalTextView;

public class TuyaSmartPlugsListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private TuyaSmartPlugsListFragment target;

    /**
     * The clickable views are kept separately because unbind clears the fragment's fields first
     * and still needs these references to detach the listeners.
     */
    private View commonBarBackView;
    private View commonBarRightView;
    private View smartPluginFinishView;

    public TuyaSmartPlugsListFragment_ViewBinding(final TuyaSmartPlugsListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in its message, when the layout lacks the
        // id, so a missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        commonBarBackView = view;
        // The debouncing listener ignores further clicks until the main thread resets it, so a
        // fast double tap runs toClose only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        // Both this right-hand bar button and the finish label below call tiggerEdit, so either
        // one toggles the same edit state.
        view = Utils.findRequiredView(source, R.id.common_bar_right, "field 'commonBarRight' and method 'tiggerEdit'");
        target.commonBarRight = Utils.castView(view, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
        commonBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tiggerEdit();
            }
        });
        target.commonBar = Utils.findRequiredViewAsType(source, R.id.common_bar, "field 'commonBar'", RelativeLayout.class);
        target.smartPlugsList = Utils.findRequiredViewAsType(source, R.id.smart_plugs_list, "field 'smartPlugsList'", LineGridView.class);
        target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.smart_plugin_finish, "field 'smartPluginFinish' and method 'tiggerEdit'");
        target.smartPluginFinish = Utils.castView(view, R.id.smart_plugin_finish, "field 'smartPluginFinish'", LocalTextView.class);
        smartPluginFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tiggerEdit();
            }
        });
    }

    @Override
    public void unbind() {
        TuyaSmartPlugsListFragment target = this.target;
        // A second call throws instead of silently clearing fields that may belong to a new
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.commonBarRight = null;
        target.commonBar = null;
        target.smartPlugsList = null;
        target.listviewEmpty = null;
        target.smartPluginFinish = null;

        // Detaching the listeners stops a later click on the views from calling into a fragment
        // that has already dropped its views.
        commonBarBackView.setOnClickListener(null);
        commonBarBackView = null;
        commonBarRightView.setOnClickListener(null);
        commonBarRightView = null;
        smartPluginFinishView.setOnClickListener(null);
        smartPluginFinishView = null;
    }
}
