/*
 * Builds the swipe menu for each doorbell capture row. It holds a single localized delete button,
 * which is index 0 in the menu that SwipeMenuItemClickListener handles.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;

class DoorBellCapSwipeMenuCreator implements SwipeMenuCreator {
  final DoorBellCapListFragment fragment;
  DoorBellCapSwipeMenuCreator(DoorBellCapListFragment fragment){
    this.fragment = fragment;
  }

  @Override public void create(SwipeMenu menu) {
    SwipeMenuItem openItem = new SwipeMenuItem(fragment.getActivity());
    openItem.setBackground(R.color.colorDelete);
    // The width is given as 90 dp and passed through DensityUtil.dip2px for the activity; the
    // title is size 13 in white on the colorDelete background.
    openItem.setWidth(DensityUtil.dip2px(fragment.getActivity(), 90f));
    openItem.setTitleSize(13);
    openItem.setTitleColor(Color.WHITE);
    openItem.setTitle(StringResUtils.getLocalizedString(
        fragment.getResources().getString(R.string.smart_plugs_list_delete)));

    menu.addMenuItem(openItem);
  }
}
