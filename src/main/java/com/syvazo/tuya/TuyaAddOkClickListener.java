/*
 * OK-button listener for a common dialog raised by the add fragment; pressing OK runs no code
 * here.
 */
package com.syvazo.tuya;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class TuyaAddOkClickListener implements CommonDialogOkListener {
    final TuyaAddFragment fragment;

    TuyaAddOkClickListener(TuyaAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {

    }
}
