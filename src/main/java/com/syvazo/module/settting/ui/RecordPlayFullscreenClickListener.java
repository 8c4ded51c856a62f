/*
 * Each tap switches the record player between the portrait layout and the landscape fullscreen
 * layout, with activity.isLandscape holding the current state. Each branch requests an orientation
 * only when it differs from the current request and flips isLandscape. It then moves
 * glviewFullscreen between the top and bottom of its parent and swaps which controls are visible
 * and which icons they show.
 */
package com.syvazo.module.settting.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvazo.nova.R;

/**
 * While isLandscape is false the portrait layout is showing, so this click switches to landscape.
 */
class RecordPlayFullscreenClickListener implements View.OnClickListener
{
    final RecordPlayActivity activity;

    RecordPlayFullscreenClickListener(RecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        if (!activity.isLandscape)//横屏
        {
            // The orientation is requested only if the activity is not already asking for
            // landscape.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // isLandscape changes as soon as the request is made, not when the rotation finishes,
            // so a second quick tap takes the portrait branch.
            activity.isLandscape = true;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.glviewFullscreen.getLayoutParams();
            // In addRule, 0 clears the rule. This moves the view from bottom-aligned to
            // top-aligned.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            // Landscape hides commonBar, seekBar, resumePauseBtn and controlView and shows
            // fullscreenControl; the portrait branch reverses exactly these five views.
            activity.commonBar.setVisibility(View.GONE);
            activity.seekBar.setVisibility(View.GONE);
            activity.resumePauseBtn.setVisibility(View.GONE);
            activity.controlView.setVisibility(View.GONE);
            activity.resumePause.setImageResource(R.drawable.icon_ipc_play_fullscreen);
            activity.fullscreenControl.setVisibility(View.VISIBLE);
            // The glviewFullscreen icon shows what the next tap will do: the small-screen icon
            // here and the full-screen icon in the portrait branch.
            activity.glviewFullscreen.setImageResource(R.drawable.icon_ipc_small_screen);
        }
        else
        {
            activity.isLandscape = false;
            // Leaving landscape requests plain SCREEN_ORIENTATION_PORTRAIT.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.glviewFullscreen.getLayoutParams();
            // Each branch sets one alignment rule to TRUE and clears the other, so the view is
            // never aligned to both top and bottom.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            activity.commonBar.setVisibility(View.VISIBLE);
            activity.seekBar.setVisibility(View.VISIBLE);
            activity.resumePauseBtn.setVisibility(View.VISIBLE);
            activity.controlView.setVisibility(View.VISIBLE);
            activity.fullscreenControl.setVisibility(View.GONE);
            // resumePause goes back to the portrait play icon, replacing the fullscreen one set
            // when entering landscape.
            activity.resumePause.setImageResource(R.drawable.icon_ipc_play);
            activity.glviewFullscreen.setImageResource(R.drawable.icon_ipc_full_screen);
        }
    }
}
