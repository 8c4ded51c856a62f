/*
 * Callback run by the ok click handler after any automatic dismiss.
 */
package com.syvazo.module.settting.ui;

public interface CommonDialogOkListener {
    void onOkClick();
}
