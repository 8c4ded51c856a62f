/*
 * FragmentPagerAdapter over a caller-supplied fragment list and a titles array, both indexed by
 * the same page position.
 */
package com.syvazo.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.ArrayList;

class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final BaseSlidingTabLayout layout;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public TabPagerAdapter(BaseSlidingTabLayout baseSlidingTabLayout, FragmentManager fm, ArrayList list, String[] titles) {
        super(fm);
        this.layout = baseSlidingTabLayout;
        // Replaces the initial empty list with the caller's raw ArrayList by reference, so later
        // changes the caller makes to that list show up in getCount and getItem.
        fragments = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // position none: always recreate pages
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; otherwise a position past its end
        // throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The empty body does not call super, so the base adapter's detaching of the page's fragment
     * does not happen.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
