/*
 * A ViewPager whose swipe paging is switched by a flag: while it is false, the pager neither
 * intercepts nor handles touches.
 */
package com.syvazo.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainFragmentViewPager extends ViewPager{

    /**
     * Starts false, so a new pager ignores drags until setCanSlide(true) is called.
     */
    private boolean canSlide=false;

    public boolean isCanSlide() {
        return canSlide;
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public MainFragmentViewPager(Context context) {
        super(context);
    }

    public MainFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(canSlide)
        return super.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves every touch with the child views instead of the pager claiming a
        // horizontal drag.
        if(canSlide)
        return super.onInterceptTouchEvent(event);
        return false;
    }
}
