/*
 * Connects a TiggleDeviceAdapter.ViewHolder to one inflated list row. The constructor sets the
 * title TextView and the divider line from the row. unbind clears both once and throws
 * IllegalStateException on a second call.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class TiggleDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TiggleDeviceAdapter.ViewHolder target;

    /**
     * The divider is found with findRequiredView and kept as a plain View, with no type cast.
     */
    public TiggleDeviceAdapter$ViewHolder_ViewBinding(TiggleDeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tiggleListTitle = Utils.findRequiredViewAsType(source, R.id.tiggle_list_title, "field 'tiggleListTitle'", TextView.class);
        target.tiggleListLine = Utils.findRequiredView(source, R.id.tiggle_list_line, "field 'tiggleListLine'");
    }

    @Override
    public void unbind() {
        TiggleDeviceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tiggleListTitle = null;
        target.tiggleListLine = null;
    }
}
