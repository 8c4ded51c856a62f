/*
 * One-shot layout listener: after the toolbar is laid out, it unregisters itself and adjusts the
 * toolbar width. It then sets the center line's margins from the measured sizes of the arm and
 * home-arm status icons.
 */
package com.syvazo.module.main.view;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.syvazo.nova.R;

class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainMiddleFragment fragment;

    ToolbarLayoutListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so later layout passes, including the one the margin
        // change below causes, do not run it again.
        this.fragment.toolbarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.fragment.adjustToolbarWidth();
        int margin = this.fragment.getResources().getDimensionPixelOffset(R.dimen.toolbar_content_icon_padding) / 2;
        // Example: a 48 px arm icon and 8 px padding give margin 4, a left margin of 28, and a top
        // margin of 48/3 - 4 = 12.
        int lineMarginLeft = (this.fragment.toolbarArmStatus.getWidth() / 2) + margin;
        int lineMarginRight = (this.fragment.toolbarHomearmStatus.getWidth() / 2) + margin;
        int lineMarginTop = (this.fragment.toolbarArmStatus.getHeight() / 3) - margin;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.fragment.toolbarCenterLine.getLayoutParams();
        layoutParams.setMargins(lineMarginLeft, lineMarginTop, lineMarginRight, 0);
        this.fragment.toolbarCenterLine.setLayoutParams(layoutParams);
    }
}
