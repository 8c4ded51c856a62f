/*
 * Makes the section view visible as the show animation starts, so the animation can be seen from
 * its first frame.
 */
package com.syvazo.module.main.view;

import android.view.View;

import com.syvazo.animation.AnimationStartCallback;

class SectionShowCallback implements AnimationStartCallback {
  final MainMiddleFragment fragment;

  SectionShowCallback(MainMiddleFragment mainMiddleFragment) {
    fragment = mainMiddleFragment;
  }

  @Override
  public void onStart() {
    fragment.mainSectionView.setVisibility(View.VISIBLE);
  }
}
