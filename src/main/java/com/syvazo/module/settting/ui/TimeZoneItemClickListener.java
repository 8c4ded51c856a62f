/*
 * Forwards a list item tap to TimeZoneFragment.toResult(), passing its parent, view, position and
 * id unchanged. The stored view binding plays no part in the call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class TimeZoneItemClickListener implements AdapterView.OnItemClickListener {
    final TimeZoneFragment_ViewBinding binding;
    private final TimeZoneFragment fragment;

    TimeZoneItemClickListener(TimeZoneFragment_ViewBinding binding, TimeZoneFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.toResult(parent, view, position, id);
    }
}
