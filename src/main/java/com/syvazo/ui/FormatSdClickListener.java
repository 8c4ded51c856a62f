/*
 * First step of SD card formatting. A click opens a Yes/No dialog asking to format the SD card,
 * and Yes passes on to FormatSdFirstConfirmListener, which asks a second time.
 */
package com.syvazo.ui;

import android.view.View;

import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.util.StringResUtils;

class FormatSdClickListener implements View.OnClickListener {
    final IPCXiaoheiSettingFragment fragment;

    FormatSdClickListener(IPCXiaoheiSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CustomAlertDialog.createBuilder(fragment.getDelegateActivity()).setContent(StringResUtils.getLocalizedString("Format SD Card") + "?").setOk("Yes").setCancel("No").setOKListener(new FormatSdFirstConfirmListener(this)).preBuilder().show();
    }
}
