/*
 * Forwards a click to exitAp with the fragment's current mMode, which is read each time the
 * control is clicked.
 */
package com.syvazo.module.add.ui;

import android.view.View;

class WelcomeSecondClickListener implements View.OnClickListener {
    final WelcomeFragment fragment;

    WelcomeSecondClickListener(WelcomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.exitAp(fragment.mMode);
    }
}
