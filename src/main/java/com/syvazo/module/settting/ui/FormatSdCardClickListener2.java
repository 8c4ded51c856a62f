package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.util.StringResUtils;

/**
 * Asks for confirmation before formatting. Only OK starts the format; No only closes the dialog.
 */
class FormatSdCardClickListener2 implements View.OnClickListener {
  final IpcDetailSetting setting;

  FormatSdCardClickListener2(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onClick(View view) {
      CustomAlertDialog.createBuilder(setting.getDelegateActivity())
              .setContent(StringResUtils.getLocalizedString("Are you sure you want to format SD Card?"))
              .setOk("Yes").setCancel("No")
              .setOKListener(new FormatSdCardConfirmListener2(this))
              .preBuilder().show();
  }
}
