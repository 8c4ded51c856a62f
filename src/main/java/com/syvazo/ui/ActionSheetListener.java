/*
 * Callbacks for action sheet button presses by index and dismissal.
 */
package com.syvazo.ui;

public interface ActionSheetListener {

    void onOtherButtonClick(ActionSheet actionSheet, int buttonIndex);

    void onDismiss(ActionSheet actionSheet, boolean isCancel);
}
