/*
 * Builds the swipe menu for the simple plug list and adds one delete item to every row, whatever
 * its view type; the security plug list limits this to view type 1. The item sits at index 0,
 * which SimplePlugsListMenuItemClickListener turns into a delete confirmation.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;

class SimplePlugsListMenuCreator implements SwipeMenuCreator {
    final SimplePlugsListFragment fragment;

    SimplePlugsListMenuCreator(SimplePlugsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        // The width is 90 dp converted to pixels, and the title is the delete string resource
        // passed through StringResUtils.getLocalizedString, shown in white at size 13.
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
