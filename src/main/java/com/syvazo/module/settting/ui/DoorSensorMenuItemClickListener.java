/*
 * Swipe-menu click handler for the door sensor list: menu button 0 asks the fragment to confirm
 * deleting the row at position.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class DoorSensorMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final DoorSensorListFragment fragment;

    DoorSensorMenuItemClickListener(DoorSensorListFragment doorSensorListFragment) {
        fragment = doorSensorListFragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu swipeMenu, int index) {
        switch (index) {
            case 0:
                fragment.showDeleteConfirm(position);
            default:
                break;
        }
        // Returning false tells SwipeMenuListView to close the open menu after the click.
        return false;
    }
}
