/*
 * Builds the swipe menu for door sensor rows. Only rows whose view type is 1 get a menu, holding a
 * single delete item; other view types get an empty menu and so cannot be swiped open.
 */
package com.syvazo.module.settting.ui;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;

class DoorSensorSwipeMenuCreator implements SwipeMenuCreator {

    final DoorSensorListFragment fragment;

    DoorSensorSwipeMenuCreator(DoorSensorListFragment doorSensorListFragment) {
        fragment = doorSensorListFragment;
    }

    @Override
    public void create(SwipeMenu swipeMenu) {
        if (swipeMenu.getViewType() == 1) {
            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(fragment.getActivity());
            swipeMenuItem.setBackground(R.color.colorDelete);
            // 90dp is converted to pixels for the screen density, so the button keeps the same
            // physical width on every device.
            swipeMenuItem.setWidth(DensityUtil.dip2px(fragment.getActivity(), 90F));
            swipeMenuItem.setTitleSize(13);
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
            swipeMenuItem.setTitleColor(-1);
            swipeMenuItem.setTitle(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.smart_plugs_list_delete)));
            swipeMenu.addMenuItem(swipeMenuItem);
        }
    }
}
