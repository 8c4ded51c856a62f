/*
 * Callback for a click on the TiggleDialog title icon, given the dialog itself.
 */
package com.syvazo.module.settting.ui;

public interface TitleIconClickCallback{
    void onClick(TiggleDialog dialog);
}
