package com.syvazo.module.main.view;

import android.view.View;
import com.syvazo.animation.OnStopListener;

class HideSectionsOnStopListener2 implements OnStopListener {
    final MainMiddleFragment fragment;

    HideSectionsOnStopListener2(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        this.fragment.mainSectionView.setVisibility(View.GONE);
        this.fragment.emptyView.setVisibility(View.GONE);
    }
}
