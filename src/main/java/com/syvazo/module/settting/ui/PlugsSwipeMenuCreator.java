/*
 * Builds the swipe menu for plug list rows. Rows of view type 1 get a single delete button, and
 * other view types get no items. PlugsMenuItemClickListener sees that button as index 0.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;

class PlugsSwipeMenuCreator implements SwipeMenuCreator {
    final HeartBitPlugsListFragment fragment;

    PlugsSwipeMenuCreator(HeartBitPlugsListFragment heartBitPlugsListFragment) {
        this.fragment = heartBitPlugsListFragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        if (menu.getViewType() == 1) {
            SwipeMenuItem openItem = new SwipeMenuItem(this.fragment.getActivity());
            openItem.setBackground(R.color.colorDelete);
            // The 90 dp width is converted to pixels with the activity's density, so the button
            // keeps the same physical size on any screen.
            openItem.setWidth(DensityUtil.dip2px(this.fragment.getActivity(), 90.0f));
            openItem.setTitleSize(13);
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
            openItem.setTitleColor(-1);
            // The label text is read from the string resource, then passed through the localized
            // string lookup.
            openItem.setTitle(StringResUtils.getLocalizedString(this.fragment.getResources().getString(R.string.smart_plugs_list_delete)));
            menu.addMenuItem(openItem);
        }
    }
}
