/*
 * Receives the tapped menu view, its menu, and the tapped item's index.
 */
package com.baoyz.swipemenulistview;

public interface OnSwipeItemClickListener {

	void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
}
