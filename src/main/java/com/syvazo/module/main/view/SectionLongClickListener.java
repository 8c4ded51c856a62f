/*
 * On a long press, pushes a new MainSectionEditFragment onto the main activity's overlay stack.
 */
package com.syvazo.module.main.view;

import android.view.View;

class SectionLongClickListener implements View.OnLongClickListener {
  final MainMiddleFragment fragment;

  SectionLongClickListener(MainMiddleFragment mainMiddleFragment) {
    fragment = mainMiddleFragment;
  }

  @Override
  public boolean onLongClick(View p0) {
    fragment.getMainActivity().addCommonFragment(MainSectionEditFragment.newInstance());
    // Returning false tells the framework the long click was not consumed.
    return false;
  }
}
