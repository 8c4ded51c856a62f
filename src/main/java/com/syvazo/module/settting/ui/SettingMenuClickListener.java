/*
 * Butter Knife click binding whose debouncing base class drops further clicks until its posted
 * re-enable runs on the main thread; each accepted click calls toSettingMenu.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingMenuClickListener extends DebouncingOnClickListener {
    final IPCFragment_ViewBinding binding;
    private final IPCFragment target;

    SettingMenuClickListener(IPCFragment_ViewBinding iPCFragment_ViewBinding, IPCFragment iPCFragment) {
        this.binding = iPCFragment_ViewBinding;
        this.target = iPCFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.toSettingMenu();
    }
}
