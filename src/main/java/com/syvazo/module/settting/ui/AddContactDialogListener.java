/*
 * Handles the add-contact action sheet. Button 0 opens an empty contact editor that reports back
 * to the list fragment. Button 1 starts an address-book import: it first asks for the contacts
 * permission where needed, then opens the phone-zone dialog, preset from the user's own phone
 * number.
 */
package com.syvazo.module.settting.ui;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.util.AppUtils;
import com.syvazo.user.UserManager;

class AddContactDialogListener implements ActionSheetListener {
    final ContactsListFragment fragment;

    AddContactDialogListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // ContactsEditFragment.newInstance(true, null) opens a blank editor, and setting the list
        // fragment as its callback lets the editor report back. Any index other than 0 or 1 does
        // nothing.
        if (index == 0) {
            ContactsEditFragment fragment = ContactsEditFragment.newInstance(true, null);
            fragment.setCallBack(this.fragment);
            this.fragment.getDelegateActivity().addCommonFragment(fragment);
            return;
        }
        if (index == 1) {
            // Importing from the address book needs the contacts permission on Android 6.0+
            if ((AppUtils.isMarshmallow())
                    && (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.READ_CONTACTS") != 0)) {
                String[] permissions = {"android.permission.READ_CONTACTS"};
                // When the grant is missing, this call only makes the request, with code 99, and
                // shows no zone dialog.
                fragment.requestPermissions(permissions, 99);
            } else if (TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone())) {
                // With no phone on the user record, the dialog opens with no preset zone.
                fragment.toShowPhoneZoneDialog("");
            } else if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getResult().getPhone())) {
                String[] sub = UserManager.getInstance().getUser().getResult().getPhone().split(" ");
                // The phone is expected to be a zone code, a space, then the number. A value with
                // no space splits into one part, so no dialog is shown.
                if ((sub == null) || (sub.length < 2)) {
                    return;
                }
                // The code is looked up in phoneZoneCodes and paired with the name at the same
                // index. For example, a match at index 3 gives sub[0] + " " + phoneZoneNames[3].
                // If nothing matches, no dialog opens.
                for (int i = 0; i < ChoosePhoneZoneFragment.phoneZoneCodes.length; i++) {
                    if (sub[0].equals(ChoosePhoneZoneFragment.phoneZoneCodes[i])) {
                        fragment.toShowPhoneZoneDialog(sub[0] + " " + ChoosePhoneZoneFragment.phoneZoneNames[i]);
                        return;
                    }
                }
            }
        }
    }
}
