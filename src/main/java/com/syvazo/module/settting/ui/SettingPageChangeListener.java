/*
 * Keeps the settings tab bar in step with the pager: it logs the tab count, then selects the tab
 * for each selected page. SettingTabListener drives the other direction.
 */
package com.syvazo.module.settting.ui;

import android.support.v4.view.ViewPager;

class SettingPageChangeListener implements ViewPager.OnPageChangeListener {
    final SettingFragment fragment;

    SettingPageChangeListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.logInfo("null?:" + fragment.settingTab.getTabCount() + ",position:" + position);
        try {
            // Out-of-range positions fall back to tab 0, so with 3 tabs, position 3 selects tab 0;
            // any exception from the tab bar is swallowed.
            if (position < 0 || position >= fragment.settingTab.getTabCount()) {
                fragment.settingTab.setCurrentTab(0);
            } else {
                fragment.settingTab.setCurrentTab(position);
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
