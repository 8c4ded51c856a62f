/*
 * Click handler that forwards to fragment.toPassword; the listener holds no state of its own.
 */
package com.syvazo.module.user;

import android.view.View;

class PasswordClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    PasswordClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toPassword();
    }
}
