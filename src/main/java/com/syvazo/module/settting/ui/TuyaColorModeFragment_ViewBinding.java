/*
 * Binds a TuyaColorModeFragment's views. The constructor fills the wheel, percent label, seek bar,
 * icon, switch label and switch button fields from the given root view, and routes debounced
 * clicks on the switch button to toChangeSwitch. unbind may run once; it clears those fields and
 * removes the click listener, and a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.ColorWheelView;
import com.syvazo.ui.LocalTextView;

public class TuyaColorModeFragment_ViewBinding implements Unbinder {
    private TuyaColorModeFragment target;

    private View viewBtnTuyaSwitch;

    public TuyaColorModeFragment_ViewBinding(final TuyaColorModeFragment target, View source) {
        this.target = target;

        View view;
        target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.colorPickerView, "field 'colorPickerView'", ColorWheelView.class);
        target.tvSeekBarPercent = Utils.findRequiredViewAsType(source, R.id.tv_seekBar_percent, "field 'tvSeekBarPercent'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.imgBtnLeft = Utils.findRequiredViewAsType(source, R.id.img_btn_left, "field 'imgBtnLeft'", ImageView.class);
        target.textBtnSwitch = Utils.findRequiredViewAsType(source, R.id.text_btn_switch, "field 'textBtnSwitch'", LocalTextView.class);
        // Only the switch button gets a listener here. The fragment's own touch listener on this
        // view returns false, so clicks still arrive through this one.
        view = Utils.findRequiredView(source, R.id.btn_tuya_switch, "field 'btnTuyaSwitch' and method 'toChangeSwitch'");
        target.btnTuyaSwitch = Utils.castView(view, R.id.btn_tuya_switch, "field 'btnTuyaSwitch'", RelativeLayout.class);
        viewBtnTuyaSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toChangeSwitch();
            }
        });
    }

    @Override
    public void unbind() {
        TuyaColorModeFragment target = this.target;
        // A null target means unbind already ran. The stored view reference is the only handle
        // left for detaching the click listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colorPickerView = null;
        target.tvSeekBarPercent = null;
        target.seekBar = null;
        target.imgBtnLeft = null;
        target.textBtnSwitch = null;
        target.btnTuyaSwitch = null;

        viewBtnTuyaSwitch.setOnClickListener(null);
        viewBtnTuyaSwitch = null;
    }
}
