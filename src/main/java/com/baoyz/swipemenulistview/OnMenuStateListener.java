/*
 * Callbacks for a swipe menu opening and closing, each taking an int.
 */
package com.baoyz.swipemenulistview;

public interface OnMenuStateListener {

	void onMenuOpen(int action);

	void onMenuClose(int action);
}
