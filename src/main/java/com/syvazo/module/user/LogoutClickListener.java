/*
 * Passes a debounced click to the fragment's toLogout(). The ButterKnife debouncing base lets only
 * the first of several rapid taps through.
 */
package com.syvazo.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
  final UserZoneFragment_ViewBinding binding;

  private final UserZoneFragment fragment;

  LogoutClickListener(UserZoneFragment_ViewBinding viewBinding, UserZoneFragment userZoneFragment) {
    binding = viewBinding;
    fragment = userZoneFragment;
  }

  public void doClick(View view) {
    fragment.toLogout();
  }
}
