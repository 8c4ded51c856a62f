/*
 * Sends the contacts picked in ContactsPicker, along with the zone confirmed in the phone-zone
 * dialog, to the list fragment's addContactsManually. The fragment is reached through the dialog
 * listener that created this callback.
 */
package com.syvazo.module.settting.ui;

import java.util.ArrayList;
import java.util.HashMap;

class ContactsPickCallback implements ContactsSelectListener {
    final PhoneZoneDialogListener holder;
    private final String selectedZone;

    ContactsPickCallback(PhoneZoneDialogListener holder, String selectedZone) {
        this.holder = holder;
        this.selectedZone = selectedZone;
    }

    @Override
    public void onSelect(ArrayList<HashMap<String, String>> contacts) {
        holder.fragment.addContactsManually(selectedZone, contacts);
    }
}
