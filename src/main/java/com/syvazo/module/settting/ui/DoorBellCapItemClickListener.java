/*
 * Item click handler for the door bell cap list: tapping a row calls the fragment's toView with
 * that row's position.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class DoorBellCapItemClickListener implements AdapterView.OnItemClickListener {

    final DoorBellCapListFragment_ViewBinding binding;
    private final DoorBellCapListFragment fragment;

    DoorBellCapItemClickListener(DoorBellCapListFragment_ViewBinding viewBinding,
            DoorBellCapListFragment target) {
        binding = viewBinding;
        fragment = target;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index,
                            long id) {
        // index is the ListView position of the tapped row and is passed unchanged; the row id is
        // not used.
        fragment.toView(index);
    }
}
