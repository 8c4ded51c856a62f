/*
 * Keeps AdFragment's dot indicators in step with the ad pager. Each time a page is selected, the
 * dot at that index shows the active image and every other dot shows the inactive one.
 */
package com.syvazo.module.ad;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.syvazo.nova.R;

class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final AdFragment adFragment;


    AdPageChangeListener(AdFragment adFragment) {
        this.adFragment = adFragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Relies on every child of the dot container being an ImageView and on dot i belonging to
        // page i, which is how AdFragment builds them. If the index matches no dot, all dots
        // become inactive.
        for (int i = 0; i < adFragment.adViewpagerDots.getChildCount(); i++) {
            if (i == arg0) {
                ((ImageView) adFragment.adViewpagerDots.getChildAt(i)).setImageResource(R.drawable.icon_adpage_pagecontrol_active);
            } else {
                ((ImageView) adFragment.adViewpagerDots.getChildAt(i)).setImageResource(R.drawable.icon_adpage_pagecontrol_inactive);
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
