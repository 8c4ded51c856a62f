/*
 * Handles the Later button of the connect-failure dialog built by ShowConnectFailRunnable: it
 * dismisses the dialog, then unwinds the fragment stack.
 */
package com.syvazo.ui;

import android.view.View;

import com.syvazo.module.settting.ui.ModifyASKPlugsFragment;

class ConnectFailCancelListener implements View.OnClickListener {
    final ShowConnectFailRunnable outer;

    ConnectFailCancelListener(ShowConnectFailRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.setting.dialog.dismiss();
        // When the isAdd argument is true, all common fragments are cleared; otherwise the stack
        // pops back to ModifyASKPlugsFragment. getArguments must not be null here.
        if (outer.setting.getArguments().getBoolean("isAdd")){
            outer.setting.getDelegateActivity().removeAllCommonFragment();
        }else {
            outer.setting.getDelegateActivity().removeToFragment(ModifyASKPlugsFragment.class.getName());
        }
    }
}
