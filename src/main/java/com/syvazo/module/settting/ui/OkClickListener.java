/*
 * A listener with no arguments that MessageDialogBuilder stores through setOKListener.
 */
package com.syvazo.module.settting.ui;

public interface OkClickListener {
    public void onOkClick();
}
