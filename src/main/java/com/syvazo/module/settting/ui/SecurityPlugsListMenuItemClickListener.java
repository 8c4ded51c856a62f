/*
 * Acts on swipe-menu taps in the plug list: index 0, the delete item SecurityPlugsListMenuCreator
 * adds, opens the delete confirmation for that row, and any other index does nothing.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class SecurityPlugsListMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final SecurityPlugsListFragment fragment;

    SecurityPlugsListMenuItemClickListener(SecurityPlugsListFragment fragment) {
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
