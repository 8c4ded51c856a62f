/*
 * Keeps a reference to the fragment but handles clicks with an empty body, so a view using it
 * takes taps without any effect.
 */
package com.syvazo.module.user;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
  final UserZoneFragment fragment;

  NoOpClickListener(UserZoneFragment userZoneFragment) {
    fragment = userZoneFragment;
  }

  public void onClick(View view) {
  }
}
