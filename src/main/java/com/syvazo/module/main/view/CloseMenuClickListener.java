/*
 * Click listener that dismisses the fragment's device list whenever its view is tapped; it holds
 * nothing but the fragment reference.
 */
package com.syvazo.module.main.view;

import android.view.View;

class CloseMenuClickListener implements View.OnClickListener {
    final MainMiddleFragment fragment;

    CloseMenuClickListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dismissDeviceList();
    }
}
