/*
 * Forwards a click to toAddDevice with the fragment's current mMode, read anew on every click.
 */
package com.syvazo.module.add.ui;

import android.view.View;

class WelcomeThirdClickListener implements View.OnClickListener {
    final WelcomeFragment fragment;

    WelcomeThirdClickListener(WelcomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toAddDevice(fragment.mMode);
    }
}
