/*
 * Debounced ButterKnife click handler that hands a click to DefineHomeArmFragment.toTimerPicker,
 * dropping a repeat click that arrives before the first is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimerPickerClickListener extends DebouncingOnClickListener {
    /**
     * Stored at construction; doClick uses only the fragment.
     */
    final DefineHomeArmFragment_ViewBinding binding;
    private final DefineHomeArmFragment fragment;

    TimerPickerClickListener(DefineHomeArmFragment_ViewBinding defineHomeArmFragment_ViewBinding, DefineHomeArmFragment defineHomeArmFragment) {
        this.binding = defineHomeArmFragment_ViewBinding;
        this.fragment = defineHomeArmFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toTimerPicker();
    }
}
