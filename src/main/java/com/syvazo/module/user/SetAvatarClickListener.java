/*
 * Forwards a debounced click to the fragment's toSetAvatar(). ButterKnife's debouncing base drops
 * taps that arrive before its posted re-enable runs.
 */
package com.syvazo.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetAvatarClickListener extends DebouncingOnClickListener {
  final UserZoneFragment_ViewBinding binding;

  private final UserZoneFragment fragment;

  SetAvatarClickListener(UserZoneFragment_ViewBinding viewBinding, UserZoneFragment userZoneFragment) {
    binding = viewBinding;
    fragment = userZoneFragment;
  }

  public void doClick(View view) {
    fragment.toSetAvatar();
  }
}
