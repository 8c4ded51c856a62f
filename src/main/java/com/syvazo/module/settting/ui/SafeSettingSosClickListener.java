/*
 * Calls toSosMessage(true) on the safety settings fragment; unlike most listeners here, it is a
 * plain OnClickListener with no debouncing.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class SafeSettingSosClickListener implements View.OnClickListener {
    final SafeSettingFragment fragment;

    SafeSettingSosClickListener(SafeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toSosMessage(true);
    }
}
