/*
 * Image-dialog click listener. Each click, whichever ImageDialog sends it, builds a new
 * DoorBellCapListFragment and hands it to the activity's addCommonFragment.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.DoorBellCapListFragment;
import com.syvazo.module.settting.ui.ImageDialog;
import com.syvazo.module.settting.ui.ImageDialogClickListener;

class MainActivityDoorBellListener implements ImageDialogClickListener {
  final MainActivity activity;

  MainActivityDoorBellListener(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onClick(ImageDialog dialog) {
    activity.addCommonFragment(DoorBellCapListFragment.newInstance());
  }
}
