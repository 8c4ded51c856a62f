/*
 * On click, opens a ChoosePushFragment in TYPE_CALL mode for the member the fragment holds at that
 * moment. The fragment is added through the delegate activity's addCommonFragment.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class ChoosePushType2ClickListener implements View.OnClickListener {
    final ChangePermissionFragment fragment;

    ChoosePushType2ClickListener(ChangePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getDelegateActivity().addCommonFragment(ChoosePushFragment.newInstance(fragment.member, ChoosePushFragment.TYPE_CALL));
    }
}
