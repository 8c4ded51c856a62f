/*
 * Runnable that sets the given DraggableGridViewPager's scroll state to 0 when run.
 */
package com.syvazo.ui;

class ScrollStateResetRunnable implements Runnable {
    final DraggableGridViewPager pager;

    ScrollStateResetRunnable(DraggableGridViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setScrollState(0);
    }
}
