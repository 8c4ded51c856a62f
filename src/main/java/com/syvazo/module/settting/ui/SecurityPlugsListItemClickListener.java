/*
 * Maps a tap on a plug-list row to toChangePlugName with the row position. The row id and the view
 * are ignored, so the position must match the fragment's list order.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class SecurityPlugsListItemClickListener implements AdapterView.OnItemClickListener {
    private final SecurityPlugsListFragment fragment;
    final SecurityPlugsListFragment_ViewBinding binding;

    SecurityPlugsListItemClickListener(SecurityPlugsListFragment_ViewBinding binding, SecurityPlugsListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.toChangePlugName(position);
    }
}
