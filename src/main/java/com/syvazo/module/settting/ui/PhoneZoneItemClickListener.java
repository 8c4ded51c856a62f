/*
 * List item listener for the phone zone chooser that passes the parent view, clicked row, position
 * and row id unchanged to the fragment's toResult, which picks the zone.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class PhoneZoneItemClickListener implements AdapterView.OnItemClickListener {
    final ChoosePhoneZoneFragment_ViewBinding binding;
    private final ChoosePhoneZoneFragment fragment;

    PhoneZoneItemClickListener(ChoosePhoneZoneFragment_ViewBinding binding, ChoosePhoneZoneFragment fragment){
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.toResult(parent, view, position, id);
    }
}
