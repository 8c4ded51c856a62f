/*
 * Moves setttingViewpager to the selected tab's position, so tab n shows page n; reselecting a tab
 * does nothing.
 */
package com.syvazo.module.settting.ui;

import com.flyco.tablayout.listener.OnTabSelectListener;

class SettingTabListener implements OnTabSelectListener {
    final SettingFragment fragment;

    SettingTabListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        fragment.setttingViewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
