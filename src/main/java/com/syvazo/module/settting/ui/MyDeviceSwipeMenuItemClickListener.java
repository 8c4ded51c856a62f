/*
 * Handles taps on swipe-menu buttons. Index 0, the only button the menu creator adds, asks the
 * fragment to confirm deleting that row.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class MyDeviceSwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final MyDeviceFragment fragment;

    MyDeviceSwipeMenuItemClickListener(MyDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index){
            case 0 :
                fragment.showDeleteConfirm(position);
                break;

        }
        // Returning false lets the list close the swiped-open menu after the tap.
        return false;
    }
}
