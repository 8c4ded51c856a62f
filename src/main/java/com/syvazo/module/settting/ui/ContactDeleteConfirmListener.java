/*
 * OK handler for the delete-contact confirmation: it shows a loading view, then deletes the
 * fragment's original contact for the current device asynchronously.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.user.UserManager;

class ContactDeleteConfirmListener implements CommonDialogOkListener {
    final ContactsEditFragment fragment;

    ContactDeleteConfirmListener(ContactsEditFragment fragment){this.fragment=fragment;}

    @Override
    public void onOkClick() {
        fragment.showTimeOutLoadinFramgment();
        // Uses originalContact's id, not the edited member; ContactDeleteCallback handles the
        // reply.
        ApiClient.getApi().getDeleteContactsCall(UserManager.getInstance().getCurrentDeviceId(),
                fragment.originalContact.getContactid()).enqueue(new ContactDeleteCallback(this));
    }
}
