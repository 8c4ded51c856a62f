/*
 * Routes a tap on a doorbell row's swipe menu. Index 0, the delete button, opens the delete
 * confirmation for that row, and returning false lets the menu close.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
  final DoorBellCapListFragment fragment;
  SwipeMenuItemClickListener(DoorBellCapListFragment fragment){
    this.fragment = fragment;
  }

  @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      case 0:
        fragment.showDeleteConfirm(position);
        return false;
    }
    return false;
  }
}
