/*
 * Forwards a click to exitAp with the fragment's mMode, read at click time so it follows the
 * latest Wi-Fi list result.
 */
package com.syvazo.module.add.ui;

import android.view.View;

class WelcomeFifthClickListener  implements View.OnClickListener{
    final WelcomeFragment fragment;

    WelcomeFifthClickListener(WelcomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.exitAp(fragment.mMode);
    }
}
