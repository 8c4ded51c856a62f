/*
 * Watches gestures for a SwipeMenuLayout and keeps its shared isFling flag. Each down event clears
 * the flag, and a qualifying horizontal fling sets it, so the layout can read the flag once a
 * gesture ends.
 */
package com.baoyz.swipemenulistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	  final SwipeMenuLayout layout;

    SwipeGestureListener(SwipeMenuLayout menuLayout){
        this.layout = menuLayout;
    }

	@Override
	public boolean onDown(MotionEvent e) {
		layout.isFling = false;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A far enough horizontal swipe below the velocity limit counts as a fling
		if (Math.abs(e1.getX() - e2.getX()) > layout.minFling && velocityX < layout.maxVelocityX) {
			layout.isFling = true;
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}

}
