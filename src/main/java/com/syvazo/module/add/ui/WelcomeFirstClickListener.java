/*
 * Forwards a click to toAddDevice with the fragment's mMode, read when clicked rather than when
 * the listener is built.
 */
package com.syvazo.module.add.ui;

import android.view.View;

class WelcomeFirstClickListener implements View.OnClickListener{
    final WelcomeFragment fragment;

    WelcomeFirstClickListener(WelcomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toAddDevice(fragment.mMode);
    }
}
