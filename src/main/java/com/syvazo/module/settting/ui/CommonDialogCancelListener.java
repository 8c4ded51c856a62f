/*
 * Callback run by the cancel click handler after any automatic dismiss.
 */
package com.syvazo.module.settting.ui;

public interface CommonDialogCancelListener {
    void onClick();
}
