/*
 * Click handler for the delete control on the permission screen; nothing is sent until the user
 * confirms in a dialog.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

class DeletePermissionClickListener implements View.OnClickListener {
    final ChangePermissionFragment fragment;

    DeletePermissionClickListener(ChangePermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Builds a CustomAlertDialog with localized yes, no and confirm texts and wires only the
        // OK button, to DeleteConfirmListener, which keeps this listener so the request callback
        // can later reach the fragment.
        CustomAlertDialog.createBuilder(fragment.getDelegateActivity()).setOk(
                StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.smart_plugs_list_delete_yes)))
                .setCancel(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.smart_plugs_list_delete_no)))
                .setContent(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.smart_plugs_list_delete_confirm)))
                .setOKListener(new DeleteConfirmListener(this))
                .preBuilder().show();
    }
}
