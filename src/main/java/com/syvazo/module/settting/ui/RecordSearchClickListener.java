/*
 * Leaves live view for recorded-video search. It closes the settings dialog, hides the control
 * flipper, stops audio if it is playing and stops the live stream. It then opens
 * RecordSearchActivity with the user id.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hsl.p2pipcam.nativecaller.NativeCaller;

class RecordSearchClickListener implements View.OnClickListener {
    final IPCFragment fragment;

    RecordSearchClickListener(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.settingDialog.dismiss();
        this.fragment.settingDialog = null;
        this.fragment.ipcControlFlipper.setVisibility(View.GONE);
        // When audioOn is set, audio is stopped natively, buffered data is dropped, the player
        // is stopped and the flag is reset.
        if (this.fragment.audioOn) {
            this.fragment.audioOn = false;
            NativeCaller.StopAudio(this.fragment.mUserid);
            this.fragment.customBuffer.ClearAll();
            this.fragment.audioPlayer.AudioPlayStop();
        }
        // The stream is stopped whether or not audio was on, and before the new activity starts.
        NativeCaller.StopStream(this.fragment.mUserid);
        Bundle bundle = new Bundle();
        // Only the user id is passed; no device id or name goes to RecordSearchActivity from here.
        bundle.putLong("userID", this.fragment.mUserid);
        Intent intent = new Intent(this.fragment, RecordSearchActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
