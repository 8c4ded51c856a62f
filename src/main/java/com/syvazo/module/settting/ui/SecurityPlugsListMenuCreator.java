/*
 * Builds the swipe menu for the plug list: rows of view type 1 get a single delete item, and all
 * other rows get an empty menu. That delete item sits at index 0, the index
 * SecurityPlugsListMenuItemClickListener acts on.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;

class SecurityPlugsListMenuCreator implements SwipeMenuCreator {
    final SecurityPlugsListFragment fragment;

    SecurityPlugsListMenuCreator(SecurityPlugsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        if (menu.getViewType() == 1) {
            // The width is 90 dp converted to pixels, and the title is the delete string resource
            // passed through StringResUtils.getLocalizedString.
            SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
            // set item background
            deleteItem.setBackground(R.color.colorDelete);
            // set item width
            deleteItem.setWidth(DensityUtil.dip2px(fragment.getActivity(), 90));
            // set item title fontsize
            deleteItem.setTitleSize(13);
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE);
            // set item title
            deleteItem.setTitle(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.smart_plugs_list_delete)));
            menu.addMenuItem(deleteItem);
        }
    }
}
