package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class FeedBackSendTouchListener implements View.OnTouchListener {

    final FeedBackHolder holder;

    FeedBackSendTouchListener(FeedBackHolder feedBackHolder) {
        holder = feedBackHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Codes are MotionEvent actions: 0 (down) dims the send button to 70%, 1 (up) and 3
        // (cancel) restore it.
        switch (motionEvent.getAction()) {
            case 0:
                holder.fragment.feedbackSendBtnLayout.setAlpha(0.7F);
                break;

            case 1:
            case 3:
                holder.fragment.feedbackSendBtnLayout.setAlpha(1.0F);
                break;
            case 2:
            default:
                break;
        }
        // Returns false so the touch is not consumed and the click still fires.
        return false;
    }
}
