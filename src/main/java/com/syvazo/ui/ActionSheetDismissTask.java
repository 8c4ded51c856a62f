/*
 * Runnable that, when run, removes the action sheet's mView from its decorView.
 */
package com.syvazo.ui;

class ActionSheetDismissTask implements Runnable{
    final ActionSheet actionSheet;
    ActionSheetDismissTask(ActionSheet actionSheet) {
        this.actionSheet = actionSheet;
    }
    @Override
    public void run() {
        actionSheet.decorView.removeView(actionSheet.mView);
    }
}
