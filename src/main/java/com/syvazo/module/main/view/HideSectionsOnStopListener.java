package com.syvazo.module.main.view;

import com.syvazo.animation.OnStopListener;

class HideSectionsOnStopListener implements OnStopListener {
    final MainMiddleFragment fragment;

    HideSectionsOnStopListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        this.fragment.mainSectionView.setVisibility(8);
        this.fragment.emptyView.setVisibility(8);
    }
}
