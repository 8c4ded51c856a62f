/*
 * Start button handler that begins adding a device in the welcome fragment's mode, read when the
 * button is clicked.
 */
package com.syvazo.module.add.ui;

import android.view.View;

class WelcomeStartClickListener implements View.OnClickListener {
    final WelcomeFragment fragment;

    WelcomeStartClickListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toAddDevice(this.fragment.mMode);
    }
}
