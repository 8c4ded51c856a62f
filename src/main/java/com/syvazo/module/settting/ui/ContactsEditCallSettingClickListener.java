/*
 * Click listener that adds a ChoosePushFragment in call mode for the edited member, so the call
 * push options change that member object.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class ContactsEditCallSettingClickListener implements View.OnClickListener {
    final ContactsEditFragment fragment;

    ContactsEditCallSettingClickListener(ContactsEditFragment fragment){this.fragment=fragment;}

    @Override
    public void onClick(View view) {
        fragment.getDelegateActivity().addCommonFragment(
                ChoosePushFragment.newInstance(fragment.member, ChoosePushFragment.TYPE_CALL));
    }
}
