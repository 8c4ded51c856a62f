/*
 * Handler for the Yes button on the restart notice. It finishes the activity, posts an IPCEvent
 * keyed with the activity's newQrCode on the default EventBus, then calls requestChangeIpcData.
 * The activity is reached through the save and confirm listeners that led here.
 */
package com.syvazo.module.settting.ui;

import android.content.DialogInterface;

import com.syvazo.model.IPCEvent;

import org.greenrobot.eventbus.EventBus;

class GenerateNewPwdRestartListener implements DialogInterface.OnClickListener {

    final GenerateNewPwdSaveDialogListener parent;

    GenerateNewPwdRestartListener(GenerateNewPwdSaveDialogListener generateNewPwdSaveDialogListener){
        parent = generateNewPwdSaveDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.confirmListener.activity.finish();
        IPCEvent event = new IPCEvent();
        event.setKey(parent.confirmListener.activity.newQrCode);
        // Subscribers get the new key on the default bus even though the activity has already been
        // asked to finish.
        EventBus.getDefault().post(event);
        parent.confirmListener.activity.requestChangeIpcData();
    }
}
