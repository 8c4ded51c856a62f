/*
 * Timed task posted by ArmSubmitCallback that ends DefineHomeArmFragment's wait with an error
 * toast.
 */
package com.syvazo.module.settting.ui;

class DelayedErrorRunnable implements Runnable {
    final ArmSubmitCallback callback;

    DelayedErrorRunnable(ArmSubmitCallback armSubmitCallback) {
        this.callback = armSubmitCallback;
    }

    @Override
    public void run() {
        // Skipped once the fragment is detached, because its views and resources are then no
        // longer usable.
        if (this.callback.fragment.isAdded()) {
            this.callback.fragment.closeLoadingFragment();
            this.callback.fragment.messageId = null;
            this.callback.fragment.showErrorToast();
        }
    }
}
