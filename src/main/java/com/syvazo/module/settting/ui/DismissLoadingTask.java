/*
 * Runnable that, while the AdvancedSettingCallback's fragment is still attached, closes its
 * loading view and clears messageId.
 */
package com.syvazo.module.settting.ui;

class DismissLoadingTask implements Runnable {
    final AdvancedSettingCallback holder;

    DismissLoadingTask(AdvancedSettingCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.fragment.isAdded()) {
            holder.fragment.closeLoadingFragment();
            holder.fragment.messageId = null;
        }
    }
}
