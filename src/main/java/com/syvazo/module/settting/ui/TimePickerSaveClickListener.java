/*
 * Debounced click handler bound through TimePicker_ViewBinding that calls toSave on the picker;
 * the base class drops rapid repeat taps.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePickerSaveClickListener extends DebouncingOnClickListener {
    final TimePicker_ViewBinding binding;
    private final TimePicker picker;

    TimePickerSaveClickListener(TimePicker_ViewBinding binding, TimePicker picker) {
        this.binding = binding;
        this.picker = picker;
    }

    @Override
    public void doClick(View view) {
        picker.toSave();
    }
}
