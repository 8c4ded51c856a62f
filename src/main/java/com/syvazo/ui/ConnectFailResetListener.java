/*
 * Second OK action of the connect-failure dialog, the reset button. It pops the delegate
 * activity's fragment stack back to ApStepIpcFragment.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.ApStepIpcFragment;
import com.syvazo.module.settting.ui.AlertDialogOkListener;

class ConnectFailResetListener implements AlertDialogOkListener {
    final ShowConnectFailRunnable outer;

    ConnectFailResetListener(ShowConnectFailRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onOkClick() {
        outer.setting.getDelegateActivity().removeToFragment(ApStepIpcFragment.class.getName());
    }
}
