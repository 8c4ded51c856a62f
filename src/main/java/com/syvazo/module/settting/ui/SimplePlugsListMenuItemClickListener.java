/*
 * Acts on swipe-menu taps in the simple plug list: index 0, the only item
 * SimplePlugsListMenuCreator adds, opens the delete confirmation for that row, and other indexes
 * do nothing.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class SimplePlugsListMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final SimplePlugsListFragment fragment;

    SimplePlugsListMenuItemClickListener(SimplePlugsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                fragment.showDeleteConfirm(position);
                break;
        }
        // false : close the menu; true : not close the menu
        return false;
    }
}
