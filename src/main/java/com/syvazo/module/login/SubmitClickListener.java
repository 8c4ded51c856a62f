/*
 * Plain OnClickListener that calls ForgetPassConfirmFragment.toSubmit on every click, without the
 * debounce that ForgetPassSubmitClickListener adds.
 */
package com.syvazo.module.login;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ForgetPassConfirmFragment fragment;


    SubmitClickListener(final ForgetPassConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toSubmit();
    }
}
