/*
 * A list used as a pullable view: pull-down is always refused, and pull-up follows the flag set by
 * setIsCanPullUp. It also sums finger travel over each gesture. Once horizontal travel exceeds
 * vertical it stops intercepting, so children that swipe sideways keep the touch.
 */
package com.syvazo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainFragmentListView extends HeaderListView implements PullableView {
    // 是否可上拉，默认不可以
    private boolean pullUpEnabled = false;

    public MainFragmentListView(Context context) {
        super(context);
    }

    public MainFragmentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFragmentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        return false;
    }

    @Override
    public boolean canPullUp() {
        return pullUpEnabled;
    }

    /*
     * 横向滑动距离大于纵向时不拦截，交给子控件处理
     */
    private float lastX;
    private float lastY;
    /**
     * Absolute travel added up since the last ACTION_DOWN, which resets both sums.
     */
    private float verticalMoveSum;
    private float horizontalMoveSum;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                verticalMoveSum = 0;
                horizontalMoveSum = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                horizontalMoveSum += Math.abs(curX - lastX);
                verticalMoveSum += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // The totals cover the whole path. Moves of (6,2) then (3,4) give 9 horizontal
                // against 6 vertical, so the list returns false and leaves the gesture to its
                // children.
                if (horizontalMoveSum > verticalMoveSum)
                    return false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIsCanPullUp(boolean pullUp) {
        pullUpEnabled = pullUp;
    }
}
