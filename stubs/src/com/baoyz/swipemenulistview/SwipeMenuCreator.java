/* Replacement for SwipeMenuListView's SwipeMenuCreator (the library's missing pieces are not served by
 * any registry): fills the menu of each row type with its items. */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
