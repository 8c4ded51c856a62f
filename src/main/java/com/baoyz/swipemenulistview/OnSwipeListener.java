/*
 * Callbacks for the start and end of a swipe, each taking an int.
 */
package com.baoyz.swipemenulistview;

public interface OnSwipeListener {

	void onSwipeStart(int action);

	void onSwipeEnd(int action);
}
