/*
 * Closes the loading indicator and shows the error toast, but only while the fragment is still
 * added, so nothing runs once it has been removed.
 */
package com.syvazo.module.settting.ui;

class ResetPasswordErrorRunnable implements Runnable
{
    final ResetPasswordFragment fragment;

    ResetPasswordErrorRunnable(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.isAdded()) {
            this.fragment.closeLoadingFragment();
            this.fragment.showErrorToast();
        }
    }
}
