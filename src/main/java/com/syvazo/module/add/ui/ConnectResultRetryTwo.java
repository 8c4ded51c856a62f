package com.syvazo.module.add.ui;

class ConnectResultRetryTwo implements RetryListener {
    final LanCheckDeviceCallback parent;

    ConnectResultRetryTwo(LanCheckDeviceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void toRetry() {
        this.parent.fragment.toNext();
    }
}
