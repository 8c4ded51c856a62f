/*
 * Touch handler that gives the feedback send button a pressed look by changing its alpha. It
 * reaches the fragment through the FeedBackNoteWatcher it was built with.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class FeedBackSendTouchListener implements View.OnTouchListener {

    final FeedBackNoteWatcher holder;

    FeedBackSendTouchListener(FeedBackNoteWatcher feedBackHolder) {
        holder = feedBackHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Down dims the send button to 70%, up and cancel restore it.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.fragment.feedbackSendBtnLayout.setAlpha(0.7F);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                holder.fragment.feedbackSendBtnLayout.setAlpha(1.0F);
                break;
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it and its click
        // listener can still fire.
        return false;
    }
}
