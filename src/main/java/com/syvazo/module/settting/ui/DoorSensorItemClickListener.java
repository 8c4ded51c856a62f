/*
 * Item click handler for the door sensor list: tapping a row calls the fragment's toChangePlugName
 * with that row's position.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class DoorSensorItemClickListener implements AdapterView.OnItemClickListener {

    final DoorSensorListFragment_ViewBinding binding;
    private final DoorSensorListFragment fragment;

    DoorSensorItemClickListener(DoorSensorListFragment_ViewBinding viewBinding,
            DoorSensorListFragment target) {
        binding = viewBinding;
        fragment = target;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index,
                            long id) {
        // The ListView position is passed unchanged, so it counts any header views the list has.
        fragment.toChangePlugName(index);
    }
}
