/*
 * Second prompt of the format flow. Yes in the first dialog opens another Yes/No dialog whose Yes
 * runs FormatSdSecondConfirmListener, so formatting needs two confirmations.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.CommonDialogOkListener;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.util.StringResUtils;

class FormatSdFirstConfirmListener implements CommonDialogOkListener {
    final FormatSdClickListener outer;

    FormatSdFirstConfirmListener(FormatSdClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onOkClick() {
        CustomAlertDialog.createBuilder(outer.fragment.getDelegateActivity()).setContent(StringResUtils.getLocalizedString("Are you sure format SD Card?")).setOk("Yes").setCancel("No").setOKListener(new FormatSdSecondConfirmListener(this)).preBuilder().show();
    }
}
