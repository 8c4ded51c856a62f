/*
 * Switches audio monitoring for the camera on mUserid. Turning it off stops the native stream,
 * clears the buffer and stops the player. Turning it on clears the buffer and starts the player
 * before the native stream is requested, so the player is running first. The button icon follows
 * the new state.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

import com.syvazo.nova.R;

import hsl.p2pipcam.nativecaller.NativeCaller;

/**
 * Toggles listening to camera audio. listening records whether it is on.
 */
class QuickListenClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final GalleryAdapter.ViewHolder holder;

    QuickListenClickListener(GalleryAdapter galleryAdapter, GalleryAdapter.ViewHolder viewHolder) {

        adapter = galleryAdapter;

        holder = viewHolder;

    }

    @Override
    public void onClick(View v) {
        // Does nothing unless connected is true.
        if (adapter.connected) {
            adapter.onUserAction();
            // The flag is flipped before the audio calls. TalkTouchListener reads it when a talk
            // press ends to decide whether to resume playback.
            if (adapter.listening) {
                adapter.listening = false;
                NativeCaller.StopAudio(adapter.mUserid);
                adapter.audioBuffer.ClearAll();
                holder.ipcControlQuickControlListen.setImageResource(R.drawable.icon_ipc_monitor_inactive);
                adapter.audioPlayer.AudioPlayStop();
            } else {
                adapter.listening = true;
                // Empties the shared buffer before playback starts, so samples queued earlier are
                // not played.
                adapter.audioBuffer.ClearAll();
                adapter.audioPlayer.AudioPlayStart();
                holder.ipcControlQuickControlListen.setImageResource(R.drawable.icon_ipc_monitor_active);
                NativeCaller.StartAudio(adapter.mUserid, 1);

            }

        }
    }
}
