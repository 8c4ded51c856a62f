/*
 * Callback with no arguments, invoked through its single onClick method.
 */
package com.syvazo.ui;

public interface ClickCallback {
    void onClick();
}
