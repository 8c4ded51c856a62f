/*
 * Routes a debounced click to the fragment's toChangeUserName(). ButterKnife's
 * DebouncingOnClickListener base drops any click that arrives before its posted re-enable has run.
 */
package com.syvazo.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeUserNameClickListener extends DebouncingOnClickListener {
  final UserZoneFragment_ViewBinding binding;

  private final UserZoneFragment fragment;

  ChangeUserNameClickListener(UserZoneFragment_ViewBinding viewBinding, UserZoneFragment userZoneFragment) {
    binding = viewBinding;
    fragment = userZoneFragment;
  }

  public void doClick(View view) {
    fragment.toChangeUserName();
  }
}
