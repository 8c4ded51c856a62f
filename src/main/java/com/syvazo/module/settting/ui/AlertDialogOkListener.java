/*
 * Callback for the ok button that can also be passed wherever an AlertDialogV2OkListener is
 * expected.
 */
package com.syvazo.module.settting.ui;

public interface AlertDialogOkListener extends AlertDialogV2.AlertDialogV2OkListener {
    void onOkClick();
}
