/*
 * Forwards a debounced click to the fragment's close(). The ButterKnife base lets only the first
 * of several rapid taps reach it.
 */
package com.syvazo.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final UserZoneFragment_ViewBinding binding;

  private final UserZoneFragment fragment;

  CloseClickListener(UserZoneFragment_ViewBinding viewBinding, UserZoneFragment userZoneFragment) {
    binding = viewBinding;
    fragment = userZoneFragment;
  }

  public void doClick(View view) {
    fragment.close();
  }
}
