/*
 * Handles clicks on BaseSlidingTabLayout tab views. It finds the clicked view's index in
 * tabsContainer, then either moves the ViewPager there and reports onTabSelect, or reports
 * onTabReselect when that page is already current.
 */
package com.syvazo.ui;

import android.view.View;

class SlidingTabClickListener implements View.OnClickListener  {

    final BaseSlidingTabLayout layout;

    SlidingTabClickListener(BaseSlidingTabLayout baseSlidingTabLayout) {
        this.layout = baseSlidingTabLayout;
    }


    @Override
    public void onClick(View v) {
        int position = layout.tabsContainer.indexOfChild(v);
        // indexOfChild gives -1 for a view that is not in tabsContainer, so such clicks do
        // nothing.
        if (position != -1) {
            if (layout.viewPager.getCurrentItem() != position) {
                layout.viewPager.setCurrentItem(position);

                if (layout.onTabSelectListener != null) {
                    layout.onTabSelectListener.onTabSelect(position);
                }
            } else {
                if (layout.onTabSelectListener != null) {
                    layout.onTabSelectListener.onTabReselect(position);
                }
            }

        }
    }
}
