package com.syvazo.module.settting.ui;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;

/**
 * Creates the swipe menu in {@link OtherPluginListFragment}.
 */
class PluginMenuCreator implements SwipeMenuCreator {
	final OtherPluginListFragment fragment;

  PluginMenuCreator(OtherPluginListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Adds exactly one item, so delete always has index 0 in PluginMenuItemClickListener. Adding
   * items before it shifts that index.
   */
  @Override
    public void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
               fragment. getActivity());
        // set item background
        deleteItem.setBackground(R.color.colorDelete);
        // set item width
        deleteItem.setWidth(DensityUtil.dip2px(fragment.getActivity(),90));
        // set item title fontsize
        deleteItem.setTitleSize(13);
        // set item title font color
        deleteItem.setTitleColor(Color.WHITE);
      deleteItem.setTitle(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.smart_plugs_list_delete)));
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
