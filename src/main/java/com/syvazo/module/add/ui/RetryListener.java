/*
 * Single callback that a result screen invokes when the user asks to try the step again.
 */
package com.syvazo.module.add.ui;

public interface RetryListener {
    void toRetry();
}
