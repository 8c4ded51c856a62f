/*
 * Binds the next button, hint and name field of APStepDeviceNameFragment and connects the button's
 * clicks to toSetName through DeviceNameClickListener. unbind clears all of them.
 */
package com.syvazo.module.add.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class APStepDeviceNameFragment_ViewBinding implements Unbinder {
    private APStepDeviceNameFragment target;

    private View nextBtnView;

    public APStepDeviceNameFragment_ViewBinding(final APStepDeviceNameFragment target, View source) {
        this.target = target;

        View view;
        // The button is bound and given its listener before the other two views are looked up. If
        // any required view is missing from the layout, the lookup throws.
        view = Utils.findRequiredView(source, R.id.ap_step_next, "field 'apStepNext' and method 'toSetName'");
        target.apStepNext = Utils.castView(view, R.id.ap_step_next, "field 'apStepNext'", LocalCustomButton.class);
        nextBtnView = view;
        view.setOnClickListener(new DeviceNameClickListener(this, target));
        target.apStepDeivceNameHint = Utils.findRequiredViewAsType(source, R.id.ap_step_deivce_name_hint, "field 'apStepDeivceNameHint'", LocalTextView.class);
        target.apStepDeviceName = Utils.findRequiredViewAsType(source, R.id.ap_step_device_name, "field 'apStepDeviceName'", EditText.class);
    }

    @Override
    public void unbind() {
        APStepDeviceNameFragment target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apStepNext = null;
        target.apStepDeivceNameHint = null;
        target.apStepDeviceName = null;

        // Detaching the listener keeps later clicks from calling into the unbound fragment.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
