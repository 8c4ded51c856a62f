/*
 * Click listener that adds a ChoosePushFragment in SMS mode for the edited member, so the SMS push
 * options change that member object.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class ContactsEditSmsSettingClickListener implements View.OnClickListener {
    final ContactsEditFragment fragment;

    ContactsEditSmsSettingClickListener(ContactsEditFragment fragment){this.fragment=fragment;}

    @Override
    public void onClick(View view) {
        fragment.getDelegateActivity().addCommonFragment(
                ChoosePushFragment.newInstance(fragment.member, ChoosePushFragment.TYPE_SMS));
    }
}
