/*
 * Keeps the setting screen's tab strip in step with its view pager. When a page is selected, the
 * matching tab becomes current; scroll events are ignored.
 */
package com.syvazo.module.settting.ui;

import android.support.v4.view.ViewPager;

class TuyaLightPageChangeListener implements ViewPager.OnPageChangeListener {
    final TuyaLightNewSettingfragment settingFragment;

    TuyaLightPageChangeListener(TuyaLightNewSettingfragment settingfragment) {
        this.settingFragment = settingfragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        settingFragment.i("null?:" + settingFragment.settingTab.getTabCount() + ",position:" + position);
        try {
            // A position outside the tab count falls back to tab 0. Any exception from the tab
            // layout is caught and dropped, so the page change still completes.
            if (position >= 0 && position < settingFragment.settingTab.getTabCount()) {
                settingFragment.settingTab.setCurrentTab(position);
            } else {
                settingFragment.settingTab.setCurrentTab(0);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
