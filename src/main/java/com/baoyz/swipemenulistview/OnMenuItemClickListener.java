/*
 * Menu item tap callback; returning true keeps the swipe menu open.
 */
package com.baoyz.swipemenulistview;

public interface OnMenuItemClickListener {

	boolean onMenuItemClick(int i, SwipeMenu swipeMenu, int index);
}
