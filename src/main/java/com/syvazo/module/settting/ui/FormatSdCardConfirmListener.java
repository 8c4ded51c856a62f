/*
 * Second confirmation of the format flow: after the first Yes, asks again with a localized prompt
 * before FormatSdCardFinalListener acts.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.util.StringResUtils;

class FormatSdCardConfirmListener implements CommonDialogOkListener {
    final FormatSdCardClickListener parent;

    FormatSdCardConfirmListener(FormatSdCardClickListener formatSdCardClickListener) {
        this.parent = formatSdCardClickListener;
    }

    @Override
    public void onOkClick() {
        // The dialog is built from the activity reached through parent.fragment, so this listener
        // depends on its FormatSdCardClickListener.
        CustomAlertDialog.createBuilder(this.parent.fragment.getDelegateActivity()).setContent(StringResUtils.getLocalizedString("Are you sure format SD Card?")).setOk("Yes").setCancel("No").setOKListener(new FormatSdCardFinalListener(this)).preBuilder().show();
    }
}
