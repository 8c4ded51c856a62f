package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * Binds the three views of APStepDeivcePasswordFragment and sends clicks on the next button
 * through PasswordSetClickListener to the fragment's toSetPassword. unbind reverses this.
 */
public class APStepDeivcePasswordFragment_ViewBinding implements Unbinder {
    private APStepDeivcePasswordFragment target;

    private View nextBtnView;

    public APStepDeivcePasswordFragment_ViewBinding(final APStepDeivcePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.apStepDevicePasswordTitle = Utils.findRequiredViewAsType(source, R.id.ap_step_device_password_title, "field 'apStepDevicePasswordTitle'", LocalTextView.class);
        target.apStepDevicePassword = Utils.findRequiredViewAsType(source, R.id.ap_step_device_password, "field 'apStepDevicePassword'", GridPasswordView.class);
        // The button is found once as a plain View, then stored both as the typed field and in
        // nextBtnView for unbind.
        view = Utils.findRequiredView(source, R.id.ap_step_next, "field 'apStepNext' and method 'toSetPassword'");
        target.apStepNext = Utils.castView(view, R.id.ap_step_next, "field 'apStepNext'", LocalCustomButton.class);
        nextBtnView = view;
        view.setOnClickListener(new PasswordSetClickListener(this, target));
    }

    @Override
    public void unbind() {
        APStepDeivcePasswordFragment target = this.target;
        // unbind can run only once, because target is nulled on the first call and a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apStepDevicePasswordTitle = null;
        target.apStepDevicePassword = null;
        target.apStepNext = null;

        // Clearing the listener releases PasswordSetClickListener's reference to the fragment.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
