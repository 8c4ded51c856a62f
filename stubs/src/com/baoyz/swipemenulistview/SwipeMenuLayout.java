/* Replacement for SwipeMenuListView's SwipeMenuLayout (the library's missing pieces are not served by
 * any registry): one row of a SwipeMenuListView. It holds the app's row view and, hidden beside it,
 * the row's SwipeMenuView; a horizontal swipe slides the row aside to uncover the menu, and a swipe
 * past half the menu's width (or a fling) leaves it open. */
package com.baoyz.swipemenulistview;

import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class SwipeMenuLayout extends FrameLayout {

    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;
    private static final int ANIMATION_MILLIS = 350;

    private final View contentView;
    private final SwipeMenuView menuView;
    private final Scroller openScroller;
    private final Scroller closeScroller;
    private final GestureDetector gestureDetector;
    private int state = STATE_CLOSE;
    private int swipeDirection = SwipeMenuListView.DIRECTION_LEFT;
    private float downX;
    /** How far the row is slid aside, 0 (closed) to the menu's width (open). */
    private int offset;
    private int position;

    /** Set by SwipeGestureListener while the current gesture is a fling. */
    boolean isFling;
    /** Horizontal distance in px a fling must cover. */
    int minFling;
    /** A fling must be faster leftwards than this velocity (px/s, negative). */
    int maxVelocityX;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView, Interpolator closeInterpolator,
                           Interpolator openInterpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.setLayout(this);
        openScroller = new Scroller(getContext(), openInterpolator);
        closeScroller = new Scroller(getContext(), closeInterpolator);
        minFling = dp(15);
        maxVelocityX = -dp(500);
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(this));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        menuView.setPosition(position);
    }

    /** SwipeMenuListView.DIRECTION_LEFT (menu on the right) or DIRECTION_RIGHT (menu on the left). */
    public void setSwipeDirection(int swipeDirection) {
        if (this.swipeDirection != swipeDirection) {
            this.swipeDirection = swipeDirection;
            requestLayout();
        }
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    /**
     * Follows one touch event of a horizontal swipe. Returns false when the gesture ended with the
     * menu closing.
     */
    public boolean onSwipe(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                isFling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = (downX - event.getX()) * swipeDirection;
                if (state == STATE_OPEN) {
                    distance += menuView.getWidth();
                }
                slideTo((int) distance);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = (downX - event.getX()) * swipeDirection;
                boolean wide = state == STATE_OPEN ? moved > -menuView.getWidth() / 2f : moved > menuView.getWidth() / 2f;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && (wide || (isFling && moved > 0))) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void slideTo(int distance) {
        offset = Math.max(0, Math.min(menuView.getWidth(), distance));
        placeChildren();
    }

    private void placeChildren() {
        int width = getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int shift = offset * swipeDirection;
        contentView.layout(-shift, 0, width - shift, height);
        int menuWidth = menuView.getMeasuredWidth();
        if (swipeDirection == SwipeMenuListView.DIRECTION_LEFT) {
            menuView.layout(width - shift, 0, width - shift + menuWidth, height);
        } else {
            menuView.layout(-menuWidth - shift, 0, -shift, height);
        }
    }

    public void smoothOpenMenu() {
        state = STATE_OPEN;
        closeScroller.forceFinished(true);
        openScroller.startScroll(offset, 0, menuView.getWidth() - offset, 0, ANIMATION_MILLIS);
        postInvalidate();
    }

    public void smoothCloseMenu() {
        state = STATE_CLOSE;
        openScroller.forceFinished(true);
        closeScroller.startScroll(offset, 0, -offset, 0, ANIMATION_MILLIS);
        postInvalidate();
    }

    /** Closes the menu at once, without animation. */
    public void closeMenu() {
        openScroller.forceFinished(true);
        closeScroller.forceFinished(true);
        state = STATE_CLOSE;
        slideTo(0);
    }

    @Override
    public void computeScroll() {
        Scroller scroller = state == STATE_OPEN ? openScroller : closeScroller;
        if (scroller.computeScrollOffset()) {
            slideTo(scroller.getCurrX());
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = contentView.getMeasuredWidth();
        }
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (offset > menuView.getMeasuredWidth()) {
            offset = menuView.getMeasuredWidth();
        }
        placeChildren();
    }
}
