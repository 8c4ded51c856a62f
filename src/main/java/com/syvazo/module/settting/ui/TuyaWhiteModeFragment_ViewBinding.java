/*
 * Connects the views of the white-mode fragment's layout to that fragment's fields and routes taps
 * on the switch button to toChangeSwitch. unbind clears the fields and the listener, and it may
 * run only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.VerticalSeekBar;

public class TuyaWhiteModeFragment_ViewBinding implements Unbinder {
    private TuyaWhiteModeFragment target;

    /**
     * This is the only clickable view. It is kept so unbind can detach its listener after the
     * fragment's field is nulled.
     */
    private View btnTuyaSwitchView;

    public TuyaWhiteModeFragment_ViewBinding(final TuyaWhiteModeFragment target, View source) {
        this.target = target;

        View view;
        target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", VerticalSeekBar.class);
        target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
        target.imgBtnLeft = Utils.findRequiredViewAsType(source, R.id.img_btn_left, "field 'imgBtnLeft'", ImageView.class);
        target.textBtnSwitch = Utils.findRequiredViewAsType(source, R.id.text_btn_switch, "field 'textBtnSwitch'", LocalTextView.class);
        // findRequiredView throws with this description when the id is missing, so a layout
        // without the switch button fails here.
        view = Utils.findRequiredView(source, R.id.btn_tuya_switch, "field 'btnTuyaSwitch' and method 'toChangeSwitch'");
        target.btnTuyaSwitch = Utils.castView(view, R.id.btn_tuya_switch, "field 'btnTuyaSwitch'", RelativeLayout.class);
        btnTuyaSwitchView = view;
        // The debouncing listener drops repeat taps until the main thread resets it, so a double
        // tap publishes one switch change.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toChangeSwitch();
            }
        });
        target.tvSeekBarPercent = Utils.findRequiredViewAsType(source, R.id.tv_seekBar_percent, "field 'tvSeekBarPercent'", TextView.class);
    }

    @Override
    public void unbind() {
        TuyaWhiteModeFragment target = this.target;
        // A second unbind throws instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUp = null;
        target.seekBar = null;
        target.imgDown = null;
        target.imgBtnLeft = null;
        target.textBtnSwitch = null;
        target.btnTuyaSwitch = null;
        target.tvSeekBarPercent = null;

        // Detaching the listener keeps a later tap from reaching a fragment whose views are
        // already released.
        btnTuyaSwitchView.setOnClickListener(null);
        btnTuyaSwitchView = null;
    }
}
