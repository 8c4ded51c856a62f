/*
 * Debounced click handler that forwards a tap to DoorSensorListFragment.toClose; repeated taps
 * that arrive before the debounce resets are dropped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoorSensorCloseClickListener extends DebouncingOnClickListener {

    final DoorSensorListFragment_ViewBinding binding;
    private final DoorSensorListFragment fragment;

    DoorSensorCloseClickListener(DoorSensorListFragment_ViewBinding viewBinding,
            DoorSensorListFragment target) {
        binding = viewBinding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}
