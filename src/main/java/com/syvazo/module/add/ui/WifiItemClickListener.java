/*
 * Wi-Fi list row handler that passes the tapped row position to the fragment's toSetWifiPassword.
 * The row id is not used.
 */
package com.syvazo.module.add.ui;

import android.view.View;
import android.widget.AdapterView;

class WifiItemClickListener implements AdapterView.OnItemClickListener {
    final APStepThreeFragment_ViewBinding binding;
    private final APStepThreeFragment fragment;

    WifiItemClickListener(APStepThreeFragment_ViewBinding binding, APStepThreeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.toSetWifiPassword(position);
    }
}
