/*
 * Connects a SwipeMenuListView's settings to the menu adapter. Menus are filled by the list's
 * menuCreator when one is set. Item taps go to the list's click listener, passing the row
 * position, the menu and the item index. The touched row's menu is then smoothly closed unless the
 * listener returned true.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class SwipeMenuListAdapter extends SwipeMenuAdapter {

	final SwipeMenuListView listView;

	SwipeMenuListAdapter(SwipeMenuListView swipeMenuListView, Context context, ListAdapter listAdapter) {
		super(context, listAdapter);
		this.listView = swipeMenuListView;
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		if (listView.menuCreator != null) {
			listView.menuCreator.create(menu);
		}
	}

	@Override
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
		boolean flag = false;
		if (listView.onMenuItemClickListener != null) {
			flag = listView.onMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
		}
		if (listView.touchView != null && !flag) {
			listView.touchView.smoothCloseMenu();
		}
	}
}
