package com.syvazo.module.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syvazo.module.BaseFragment;

import java.util.ArrayList;

/**
 * Supplies a pager with fragments from a list held by reference. Callers can insert or remove
 * pages at a position, and each change triggers a redraw of the pager.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseFragment> fragments;

    public TabPagerAdapter(FragmentManager manager, ArrayList<BaseFragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void remove(int position) {
        fragments.remove(position);
        notifyDataSetChanged();
    }

    public void add(int position, BaseFragment fragment) {
        fragments.add(position, fragment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager treat every existing page as
        // gone, so after add or remove all pages are rebuilt from the list at their new positions.
        return POSITION_NONE;
    }

}
