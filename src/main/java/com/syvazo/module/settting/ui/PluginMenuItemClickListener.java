/*
 * Handles taps on the plugin list's swipe menu. Menu item 0, the single item PluginMenuCreator
 * adds, asks the fragment to confirm deleting the row at the tapped position.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * Listener for menu item click in {@link OtherPluginListFragment}.
 */
class PluginMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener{
 final OtherPluginListFragment fragment;

 PluginMenuItemClickListener(OtherPluginListFragment fragment) {
   this.fragment = fragment;
 }

 @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {

            case 0:
                // delete
              fragment.showDeleteConfirm(position);
                break;
        }
        // Returning false lets the swipe menu close itself after the tap.
        return false;
    }
}
