package com.syvazo.module.settting.ui;

import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;

/**
 * Sheet for the current host, which has no "change device" entry: index 0 renames, index 1 asks
 * before deleting.
 */
class MyDeviceSelectedDialogListener implements ActionSheetListener {
    final MyDeviceFragment fragment;
    private final int position;

    MyDeviceSelectedDialogListener(MyDeviceFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            // Auto dismiss is off, so the confirm callback closes the dialog itself.
            EditTextDialog.createBuilder(fragment.getDelegateActivity())
                    .setOk(fragment.getResources().getString(R.string.Confirm))
                    .setCancel(fragment.getResources().getString(R.string.Cancel))
                    .setDefaultName(fragment.deviceList.get(position).getName())
                    .setContent(fragment.getResources().getString(R.string.change_device_name_title))
                    .setAutoDismiss(false)
                    .setOKListener(new EditTextDialogCallback() {
                        @Override
                        public void onOkClick(EditTextDialog dialog, String newName) {
                            fragment.changeDeviceName(position, newName);
                            dialog.dismiss();
                            fragment.showLoadingFragment(0, fragment.getResources().getString(R.string.loading));
                        }
                    })
                    .preBuilder().show();
        } else if (index == 1) {
            fragment.showDeleteConfirm(position);
        }
    }
}
