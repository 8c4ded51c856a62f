package com.syvazo.module.main.view;

import rx.functions.Action1;

/**
 * The home screen's one-second tick: redraws the event list so that each row's "before N min"
 * time text follows the clock.
 */
class TickSubscriber implements Action1<Long> {
    final MainMiddleFragment fragment;

    TickSubscriber(MainMiddleFragment mainMiddleFragment) {
        fragment = mainMiddleFragment;
    }

    @Override
    public void call(Long tick) {
        if (fragment.listAdapter != null) {
            fragment.listAdapter.notifyDataSetChanged();
        }
    }
}
