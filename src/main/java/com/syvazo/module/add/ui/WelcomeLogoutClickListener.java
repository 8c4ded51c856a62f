/*
 * One button that acts on login state: with a stored user it logs out, otherwise it starts a login
 * from the welcome screen in the fragment's mode.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import com.syvazo.user.UserManager;

class WelcomeLogoutClickListener implements View.OnClickListener {
    final WelcomeFragment fragment;

    WelcomeLogoutClickListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (UserManager.getInstance().checkHasUser()) {
            this.fragment.toLogout();
        } else {
            this.fragment.loginFromWelcome(this.fragment.mMode);
        }

    }
}
