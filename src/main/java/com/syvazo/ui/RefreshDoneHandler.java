/*
 * On any message, moves the pull-to-refresh layout to state 5 and hides it. The message content is
 * ignored.
 */
package com.syvazo.ui;

import android.os.Handler;
import android.os.Message;

class RefreshDoneHandler extends Handler {
    final PullToRefreshLayout layout;

    RefreshDoneHandler(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    public void handleMessage(Message msg) {
        layout.changeState(5);
        layout.hide();
    }
}
