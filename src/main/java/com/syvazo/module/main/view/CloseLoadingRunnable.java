package com.syvazo.module.main.view;

class CloseLoadingRunnable implements Runnable {
    final FragmentStackFragment host;

    CloseLoadingRunnable(FragmentStackFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.closeLoadingFragment();
    }
}
