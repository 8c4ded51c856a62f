/* Replacement for SwipeMenuListView (the library's missing pieces are not served by any registry): only
 * the members the app and the tree's SwipeMenuListAdapter use. A ListView whose rows can be swiped
 * aside to show a menu of items (made by the SwipeMenuCreator for the row's view type); a click on an
 * item calls the OnMenuItemClickListener with the row's position, the menu and the item's index. A
 * touch on another row closes the open menu. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    /** Swipe to the left; the menu sits at the right of the row. */
    public static final int DIRECTION_LEFT = 1;
    /** Swipe to the right; the menu sits at the left of the row. */
    public static final int DIRECTION_RIGHT = -1;

    /** The listener the app implements (the library's nested name for OnMenuItemClickListener). */
    public interface OnMenuItemClickListener extends com.baoyz.swipemenulistview.OnMenuItemClickListener {
    }

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_X = 1;
    private static final int TOUCH_Y = 2;
    private static final int TOUCH_CLOSING = 3;

    SwipeMenuCreator menuCreator;
    com.baoyz.swipemenulistview.OnMenuItemClickListener onMenuItemClickListener;
    /** The row the current (or last) touch went to. */
    SwipeMenuLayout touchView;

    private int direction = DIRECTION_LEFT;
    private Interpolator closeInterpolator;
    private Interpolator openInterpolator;
    private int touchState = TOUCH_NONE;
    private float downX;
    private float downY;
    private final int maxX;
    private final int maxY;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        maxY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuListAdapter(this, getContext(), adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(com.baoyz.swipemenulistview.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    /** DIRECTION_LEFT or DIRECTION_RIGHT. */
    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        this.closeInterpolator = interpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_NONE;
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                View view = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                if (touchView != null && touchView.isOpen() && view != touchView) {
                    // A touch outside the open row only closes its menu.
                    touchView.smoothCloseMenu();
                    touchView = null;
                    touchState = TOUCH_CLOSING;
                    return true;
                }
                if (view instanceof SwipeMenuLayout) {
                    touchView = (SwipeMenuLayout) view;
                    touchView.setSwipeDirection(direction);
                    touchView.onSwipe(ev);
                } else {
                    touchView = null;
                }
                return super.dispatchTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchState == TOUCH_CLOSING) {
                    return true;
                }
                if (touchState == TOUCH_NONE) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    if (dy > maxY) {
                        touchState = TOUCH_Y;
                    } else if (dx > maxX && touchView != null) {
                        touchState = TOUCH_X;
                        // The row and the list stop treating this touch as a tap or a scroll.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (touchState == TOUCH_X) {
                    touchView.onSwipe(ev);
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int state = touchState;
                touchState = TOUCH_NONE;
                if (state == TOUCH_CLOSING) {
                    return true;
                }
                if (state == TOUCH_X) {
                    touchView.onSwipe(ev);
                    return true;
                }
                if (touchView != null && !touchView.isOpen()) {
                    MotionEvent cancel = cancelOf(ev);
                    touchView.onSwipe(cancel);
                    cancel.recycle();
                }
                return super.dispatchTouchEvent(ev);
            }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private static MotionEvent cancelOf(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        return cancel;
    }
}
