/*
 * Each click on the full-screen button switches the playback screen between two layouts, chosen by
 * the activity's fullscreen flag, which this listener alone flips. Each branch rewrites the same
 * shared views: the button's anchor rules, the visibility of both bars and control areas, and the
 * play and full-screen icons.
 */
package com.syvazo.module.settting;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvazo.nova.R;

/**
 * Toggles full-screen mode and the related layout. On entry it forces landscape, moves the
 * full-screen button to the top and swaps the visible control bars. On exit it forces
 * portrait and restores the normal bars. The bar sound button ends up GONE either way.
 */
class FullscreenClickListener implements View.OnClickListener {
    final XiaoHeiRecordPlayActivity activity;

    FullscreenClickListener(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout.LayoutParams fullScreenParams;
        RelativeLayout.LayoutParams params;

        if (!activity.fullscreen) {
            // The orientation is requested only when it differs from the current request, so
            // repeated clicks don't issue redundant requests.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            activity.fullscreen = true;

            // The button's existing RelativeLayout params are edited in place. Passing 0 to
            // addRule removes the opposite parent-edge rule, so the button stays pinned to one
            // edge rather than to both top and bottom at once.
            fullScreenParams = (RelativeLayout.LayoutParams) activity.fullscreenButton.getLayoutParams();
            fullScreenParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            fullScreenParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            activity.commonBar.setVisibility(View.GONE);
            activity.seekBar.setVisibility(View.GONE);
            activity.barSoundButton.setVisibility(View.GONE);
            activity.controlView.setVisibility(View.GONE);
            // The resume/pause button gets its full-screen artwork here. The exit branch restores
            // the normal icon, so the two branches must stay paired.
            activity.resumePauseButton.setImageResource(R.drawable.icon_ipc_play_fullscreen);
            activity.fullscreenControl.setVisibility(View.VISIBLE);

            activity.fullscreenButton.setImageResource(R.drawable.icon_ipc_small_screen);
        } else {
            activity.fullscreen = false;
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // This mirrors the entry branch: bottom is set to TRUE and top is cleared, returning
            // the button to the bottom edge.
            params = (RelativeLayout.LayoutParams) activity.fullscreenButton.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);

            activity.commonBar.setVisibility(View.VISIBLE);
            activity.seekBar.setVisibility(View.VISIBLE);
            activity.barSoundButton.setVisibility(View.GONE);
            activity.controlView.setVisibility(View.VISIBLE);
            activity.fullscreenControl.setVisibility(View.GONE);
            activity.resumePauseButton.setImageResource(R.drawable.icon_ipc_play);

            activity.fullscreenButton.setImageResource(R.drawable.icon_ipc_full_screen);
        }

    }
}
