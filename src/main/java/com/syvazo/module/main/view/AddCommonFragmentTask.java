/*
 * Runnable that pushes a fragment onto the activity's stack of common fragments and shows it in
 * the common container. The activity's commonFragments list and commonFragmentNames list are kept
 * in step, and a fragment is added only if neither its instance nor its class name is already
 * listed, so each class appears at most once.
 */
package com.syvazo.module.main.view;

import android.support.v4.app.FragmentTransaction;

import com.syvazo.module.BaseFragment;
import com.syvazo.nova.R;
import com.syvazo.util.Logger;

class AddCommonFragmentTask implements Runnable {
  private final BaseFragment fragment;

  final BaseMainActivity activity;

  AddCommonFragmentTask(BaseMainActivity activity, BaseFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // A null fragment makes the task do nothing.
    if (fragment != null) {
      Logger.d("BaseMainActivity", "Fragment'name is " + fragment.getClass().getName());
      if (!activity.commonFragments.contains(fragment)
          && !activity.commonFragmentNames.contains(fragment.getClass().getName())) {
        // The current top fragment, the last in the list, is paused before the new one covers it.
        // An empty list has nothing to pause.
        if (activity.commonFragments.size() > 0) {
          activity.commonFragments.get(activity.commonFragments.size() - 1).onPauseFragment();
        }
        activity.commonFragments.add(fragment);
        activity.commonFragmentNames.add(fragment.getClass().getName());
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // The back-stack entry is named after the class, which is the same string recorded in
        // commonFragmentNames.
        ft.addToBackStack(fragment.getClass().getName());
        ft.add(R.id.main_common_fragment_container, fragment, fragment.getTag())
            .show(fragment);
        // commitAllowingStateLoss does not throw if the activity has already saved its state, but
        // the change may then be lost on restore.
        ft.commitAllowingStateLoss();
      }
    }
  }
}
