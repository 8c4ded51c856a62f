/*
 * Binds TimePicker's title, wheel and save-button fields, and wires the save and back buttons to
 * toSave and toClose through debouncing click listeners. unbind nulls the three fields and removes
 * both listeners, and a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.WheelView;

public class TimePicker_ViewBinding implements Unbinder {
    private TimePicker target;

    private View backView;
    private View saveView;

    public TimePicker_ViewBinding(final TimePicker target, View source) {
        this.target = target;

        View view;
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.timerPicker = Utils.findRequiredViewAsType(source, R.id.timer_picker, "field 'timerPicker'", WheelView.class);
        // The save button is both a field and a click target, so its view is kept in saveView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.timer_picker_save, "field 'timerPickerSave' and method 'toSave'");
        target.timerPickerSave = Utils.castView(view, R.id.timer_picker_save, "field 'timerPickerSave'", LocalCustomButton.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSave();
            }
        });
        // The back button is bound only for its click handler, so no field on the fragment is set.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toClose();
            }
        });
    }

    @Override
    public void unbind() {
        TimePicker target = this.target;
        // A second unbind throws here; TimePicker calls unbind from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarTitle = null;
        target.timerPicker = null;
        target.timerPickerSave = null;

        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
