/*
 * Forwards a click to checkPassword with the fragment's mMode, read at click time so it reflects
 * the newest device state.
 */
package com.syvazo.module.add.ui;

import android.view.View;

class WelcomeFourthClickListener implements View.OnClickListener{
    final WelcomeFragment fragment;

    WelcomeFourthClickListener(WelcomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkPassword(fragment.mMode);
    }
}
