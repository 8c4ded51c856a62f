/*
 * Asks the user to confirm formatting the camera's SD card in a Yes/No alert. Only Yes gets a
 * listener, IpcDetailFormatSdCardConfirmListener, which issues the format; No sets no callback.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.util.StringResUtils;

class IpcDetailFormatSdCardClickListener implements View.OnClickListener {
  final IpcDetailSetting setting;

  IpcDetailFormatSdCardClickListener(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onClick(View view) {
      CustomAlertDialog.createBuilder(setting.getDelegateActivity())
              .setContent(StringResUtils.getLocalizedString("Are you sure you want to format SD Card?"))
              .setOk("Yes").setCancel("No")
              .setOKListener(new IpcDetailFormatSdCardConfirmListener(this))
              .preBuilder().show();
  }
}
