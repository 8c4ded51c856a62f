/*
 * Retry hook for the connect-result screen: a retry runs toNext on the LAN fragment again, reached
 * through the parent check callback.
 */
package com.syvazo.module.add.ui;

class ConnectResultRetryOne implements RetryListener {
    final LanCheckDeviceCallback parent;

    ConnectResultRetryOne(LanCheckDeviceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void toRetry() {
        this.parent.fragment.toNext();
    }
}
