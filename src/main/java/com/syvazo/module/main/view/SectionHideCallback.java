/*
 * When the hide animation stops, sets both the empty view and the section view to GONE, so they
 * stay visible while the animation plays.
 */
package com.syvazo.module.main.view;

import android.view.View;

import com.syvazo.animation.OnStopListener;

class SectionHideCallback implements OnStopListener {
  final MainMiddleFragment fragment;

  SectionHideCallback(MainMiddleFragment mainMiddleFragment) {
    fragment = mainMiddleFragment;
  }

  @Override
  public void onStop() {
    fragment.emptyView.setVisibility(View.GONE);
    fragment.mainSectionView.setVisibility(View.GONE);
  }
}
