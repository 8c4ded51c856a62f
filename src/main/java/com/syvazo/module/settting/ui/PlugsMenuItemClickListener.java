/*
 * Acts on a swipe menu button under a plug row: index 0 deletes the plug at that row position, and
 * any other index does nothing.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class PlugsMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final HeartBitPlugsListFragment fragment;

    PlugsMenuItemClickListener(HeartBitPlugsListFragment heartBitPlugsListFragment) {
        this.fragment = heartBitPlugsListFragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                this.fragment.deletePlug(position);
                break;
        }
        // Returning false lets the swipe list close the open menu after the click.
        return false;
    }
}
