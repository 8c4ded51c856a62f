/*
 * Timer-driven step for PullToRefreshLayout. Each message recomputes moveSpeed and shrinks the
 * pull offset by it. It stops at a held refresh or load position, clamps offsets at zero, then
 * requests a new layout.
 */
package com.syvazo.ui;

import android.os.Handler;
import android.os.Message;

// Moves the pulled content back toward its resting position on each tick
class PullAnimHandler extends Handler {

    final PullToRefreshLayout layout;

    PullAnimHandler(PullToRefreshLayout layout) {
        this.layout = layout;
    }

    public void handleMessage(Message msg) {
        // Speed grows with the total pull. At zero offset it is 8+5*tan(0)=8; at half the measured
        // height, tan(pi/4)=1 gives 13.
        layout.moveSpeed = (float) (8 + 5 * Math.tan(Math.PI / 2 / layout.getMeasuredHeight()
                * (layout.pullDownY + Math.abs(layout.pullUpY))));
        // Holding at the refresh or load distance applies only once the finger is up.
        if (!layout.isTouch) {
            if (layout.state == 2
                    && layout.pullDownY <= layout.refreshDist) {
                layout.pullDownY = layout.refreshDist;
                layout.timer.cancel();
            } else if (layout.state == 4
                    && -layout.pullUpY <= layout.loadmoreDist) {
                layout.pullUpY = -layout.loadmoreDist;
                layout.timer.cancel();
            }
        }
        // Only one direction moves per tick, and pull-down wins when both offsets are set.
        if (layout.pullDownY > 0)
            layout.pullDownY -= layout.moveSpeed;
        else if (layout.pullUpY < 0)
            layout.pullUpY += layout.moveSpeed;
        // Going past zero ends the animation: the offset is set to 0, and the state resets to 0
        // unless it is 2 or 4.
        if (layout.pullDownY < 0) {
            layout.pullDownY = 0;
            if (layout.refreshingView != null) {
                layout.refreshingView.clearAnimation();
                if (layout.state != 2
                        && layout.state != 4) {
                    layout.changeState(0);
                }

            }
            layout.timer.cancel();
        }
        if (layout.pullUpY > 0) {
            layout.pullUpY = 0;
            if (layout.refreshingView != null) {
                layout.loadingView.clearAnimation();
                if (layout.state != 2
                        && layout.state != 4) {
                    layout.changeState(0);
                }
                layout.timer.cancel();
            }
        }
        layout.requestLayout();
    }
}
