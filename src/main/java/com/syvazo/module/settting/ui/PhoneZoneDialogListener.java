/*
 * Handles the phone-zone dialog used for contact import. OK with a non-empty zone closes the
 * dialog and opens ContactsPicker, whose selection goes to addContactsManually together with that
 * zone. Tapping the zone field opens ChoosePhoneZoneFragment, preset to defaultZone.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

class PhoneZoneDialogListener implements PhoneZoneDialogListener2 {
    final ContactsListFragment fragment;
    private final String defaultZone;

    PhoneZoneDialogListener(ContactsListFragment fragment, String defaultZone) {
        this.fragment = fragment;
        this.defaultZone = defaultZone;
    }

    @Override
    public void onOkClick(PhoneZoneDialog dialog, String zone) {
        // An empty zone leaves the dialog open and does nothing.
        if (!TextUtils.isEmpty(zone)) {
            dialog.dismiss();
            ContactsPicker picker = ContactsPicker.newInstance();
            picker.setCallBack(new ContactsPickCallback(this, zone));
            fragment.getDelegateActivity().addCommonFragment(picker);
        }
    }

    @Override
    public void onPhoneZoneClick(PhoneZoneDialog dialog) {
        dialog.dismiss();
        ChoosePhoneZoneFragment fragment1 = ChoosePhoneZoneFragment.newInstance(defaultZone, true);
        // The list fragment is set as the chooser's callback so it receives the zone picked there.
        fragment1.setCallBack(fragment);
        fragment.getDelegateActivity().addCommonFragment(fragment1);
    }
}
