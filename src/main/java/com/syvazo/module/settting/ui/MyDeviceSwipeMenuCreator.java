/*
 * Builds the swipe menu for device-list rows. Rows of view type 1 get a single delete button, and
 * every other view type gets an empty menu, so those rows offer no swipe action.
 */
package com.syvazo.module.settting.ui;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;

class MyDeviceSwipeMenuCreator implements SwipeMenuCreator {
    final MyDeviceFragment fragment;

    MyDeviceSwipeMenuCreator(MyDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        if(menu.getViewType() == 1){

            SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());

            deleteItem.setBackground(R.color.colorDelete);

            // 90 dp is converted to pixels for the screen's density, so the button keeps the same
            // physical width on every device.
            deleteItem.setWidth(DensityUtil.dip2px(fragment.getActivity(), 90));

            deleteItem.setTitleSize(13);
            deleteItem.setTitleColor(Color.WHITE);
            deleteItem.setTitle(StringResUtils.getLocalizedString(fragment.getResources().getString(R.string.smart_plugs_list_delete)));
            // This button becomes menu index 0, which MyDeviceSwipeMenuItemClickListener maps to
            // the delete confirmation.
            menu.addMenuItem(deleteItem);
        }
    }
}
