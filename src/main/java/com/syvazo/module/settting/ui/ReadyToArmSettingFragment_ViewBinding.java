/*
 * Binds the view fields of ReadyToArmSettingFragment by hand, in the form ButterKnife generates,
 * and attaches click listeners to the back view and the buy view. The constructor looks up every
 * view under the fragment's inflated root and keeps the two clickable views, so that unbind can
 * detach their listeners after the fragment's fields are cleared. unbind may run only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ReadyToArmSettingFragment_ViewBinding implements Unbinder {
    private ReadyToArmSettingFragment target;

    /**
     * Kept here because unbind nulls the fragment's own fields, and the listeners still have to be
     * removed from these same views.
     */
    private View backView;
    private View buyView;

    public ReadyToArmSettingFragment_ViewBinding(final ReadyToArmSettingFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent; the description names both the field and
        // the method tied to this view, for that error.
        View view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);

        backView = view;
        // The listener holds both this binding and the fragment.
        view.setOnClickListener(new ReadyToArmCloseClickListener(this,target));

        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.readyToArmNoDoorSensorHint = Utils.findRequiredViewAsType(source, R.id.ready_to_arm_no_door_sensor_hint, "field 'readyToArmNoDoorSensorHint'", LocalTextView.class);
        target.readyToArmHint = Utils.findRequiredViewAsType(source, R.id.ready_to_arm_hint, "field 'readyToArmHint'", LocalTextView.class);
        target.btnIsReadyToArm = Utils.findRequiredViewAsType(source, R.id.btn_is_ready_to_arm, "field 'btnIsReadyToArm'", IOSSwitch.class);
        target.imgBuy = Utils.findRequiredViewAsType(source, R.id.img_buy, "field 'imgBuy'", ImageView.class);

        // The raw view is looked up first and then cast, so that it can both fill the typed field
        // and carry the listener.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'toBuy'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", LocalCustomButton.class);

        buyView = view;

        view.setOnClickListener(new ReadyToArmBuyClickListener(this,target));
    }

    @Override
    public void unbind() {
        ReadyToArmSettingFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.readyToArmNoDoorSensorHint = null;
        target.readyToArmHint = null;
        target.btnIsReadyToArm = null;
        target.imgBuy = null;
        target.btnBuy = null;

        // Clearing the listeners drops the references these views hold to this binding and to the
        // fragment.
        backView.setOnClickListener(null);
        backView = null;

        buyView.setOnClickListener(null);
        buyView = null;
    }
}
