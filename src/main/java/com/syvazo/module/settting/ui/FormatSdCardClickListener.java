/*
 * First step of the SD-card format flow: a click shows a Yes/No alert, and Yes leads to
 * FormatSdCardConfirmListener and a second prompt.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.util.StringResUtils;

class FormatSdCardClickListener implements View.OnClickListener {
    final IPCSettingFragment fragment;

    FormatSdCardClickListener(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The question text is localized with a "?" appended; the Yes and No labels are literal
        // strings.
        CustomAlertDialog.createBuilder(this.fragment.getDelegateActivity()).setContent(StringResUtils.getLocalizedString("Format SD Card") + "?").setOk("Yes").setCancel("No").setOKListener(new FormatSdCardConfirmListener(this)).preBuilder().show();
    }
}
