/*
 * List item click handler that passes the tapped row position to
 * SimplePlugsListFragment.toChangePlugName.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class PlugNameClickListener implements AdapterView.OnItemClickListener {
    final SimplePlugsListFragment_ViewBinding binding;
    private final SimplePlugsListFragment target;

    PlugNameClickListener(SimplePlugsListFragment_ViewBinding binding, SimplePlugsListFragment simplePlugsListFragment) {
        this.binding = binding;
        this.target = simplePlugsListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This listener has no debouncing; i is the adapter position, and the row id l is ignored.
        this.target.toChangePlugName(i);
    }
}
