package com.syvazo.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * Swipe-menu list inside a PullToRefreshLayout: never pulls down; pulls up (load more) only after
 * setIsCanPullUp(true).
 */
public class RefrashSwipeListview extends SwipeMenuListView implements PullableView {

    private boolean pullUpEnabled = false;

    public RefrashSwipeListview(Context context) {
        super(context);
    }

    public RefrashSwipeListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefrashSwipeListview(Context context, AttributeSet attrs, int defStyle) {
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

    public void setIsCanPullUp(boolean pullUp) {
        pullUpEnabled = pullUp;
    }
}
