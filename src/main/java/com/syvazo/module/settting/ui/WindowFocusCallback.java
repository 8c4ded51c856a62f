/*
 * One callback fired on a window focus change, with no arguments.
 */
package com.syvazo.module.settting.ui;

public interface WindowFocusCallback{
    void onWindowFocusChanged();
}
