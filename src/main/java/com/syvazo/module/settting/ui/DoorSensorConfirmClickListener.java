/*
 * OK handler of the delete confirmation for one door sensor row. It shows loading, stores a fresh
 * message id and the row index on the fragment, then deletes the row by one of two paths.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.util.MessageUtils;

class DoorSensorConfirmClickListener implements CommonDialogOkListener {

    final DoorSensorListFragment fragment;
    private final int position;

    DoorSensorConfirmClickListener(DoorSensorListFragment doorSensorListFragment,int pos) {
        fragment = doorSensorListFragment;
        position = pos;
    }

    @Override
    public void onOkClick() {
        fragment.showLoadingFragment(0, "");
        fragment.messageId = MessageUtils.getMessageId();
        fragment.messageIndex = position;
        // Rows whose ask data is null go through deletePlug; rows that carry ask data go through
        // deleteAskPlug.
        if (fragment.plugsList.get(position).getAskData() == null) {
            fragment.deletePlug(position);
        } else {
            fragment.deleteAskPlug(position);
        }
    }
}
