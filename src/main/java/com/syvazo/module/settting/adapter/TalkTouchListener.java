/*
 * Push-to-talk for a camera row. A press pauses monitoring if it is on, opens the native talk
 * channel for mUserid, starts the recorder and lights the talk icon. Release or cancel stops talk
 * and recording, restarts monitoring when listening is still true, and resets the icon. The
 * restart uses the same steps as QuickListenClickListener.
 */
package com.syvazo.module.settting.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.syvazo.nova.R;

import hsl.p2pipcam.nativecaller.NativeCaller;

class TalkTouchListener implements View.OnTouchListener {
    final GalleryAdapter adapter;
    private final GalleryAdapter.ViewHolder holder;

    TalkTouchListener(GalleryAdapter galleryAdapter, GalleryAdapter.ViewHolder viewHolder) {

        adapter = galleryAdapter;

        holder = viewHolder;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.onUserAction();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Incoming audio is paused while talking. listening is left unchanged so the
                // release can restore it.
                if (adapter.listening) {
                    NativeCaller.StopAudio(adapter.mUserid);
                    adapter.audioBuffer.ClearAll();
                    adapter.audioPlayer.AudioPlayStop();

                }
                // Talk starts only after any incoming audio and playback have been stopped.
                NativeCaller.StartTalk(adapter.mUserid);
                adapter.audioRecorder.StartRecord();
                holder.ipcControlTalk.setImageResource(R.drawable.icon_ipc_talk_active);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Talk and recording stop before playback resumes, so recording and playback never
                // overlap in this sequence.
                NativeCaller.StopTalk(adapter.mUserid);
                adapter.audioRecorder.StopRecord();

                if (adapter.listening) {
                    adapter.audioBuffer.ClearAll();
                    adapter.audioPlayer.AudioPlayStart();
                    NativeCaller.StartAudio(adapter.mUserid, 1);
                }
                holder.ipcControlTalk.setImageResource(R.drawable.icon_ipc_talk_inactive);
                break;

            default:
                break;
        }
        // Consuming ACTION_DOWN keeps the same press's UP or CANCEL coming here, so talk is always
        // closed.
        return true;
    }


}
