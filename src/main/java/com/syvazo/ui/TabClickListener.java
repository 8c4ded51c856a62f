/*
 * Tab click handler for MyTabLayout. The clicked view's tag holds its tab index.
 */
package com.syvazo.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MyTabLayout layout;

    TabClickListener(MyTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Each tab view must carry an Integer tag, or the cast or unboxing throws.
        int position = (Integer) v.getTag();
        // A new index selects the tab and reports onTabSelect; the current index only reports
        // onTabReselect.
        if (layout.currentTab != position) {
            layout.setCurrentTab(position);
            if (layout.tabSelectListener != null) {
                layout.tabSelectListener.onTabSelect(position);
            }
        }else {
            if (layout.tabSelectListener != null) {
                layout.tabSelectListener.onTabReselect(position);
            }
        }
    }
}
