/*
 * Contract through which SosMessageDialog's buttons report either OK with the entered text or a
 * cancel.
 */
package com.syvazo.module.settting.ui;

public abstract interface SosMessageCallback {
    public abstract void onOkClick(SosMessageDialog dialog, String message);

    public abstract void onCancel(SosMessageDialog dialog);
}
