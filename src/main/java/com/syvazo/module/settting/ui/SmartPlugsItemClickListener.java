/*
 * Handles taps on the smart plug grid. In edit mode a tap opens ModifyPlugsFragment for that plug
 * and leaves edit mode; otherwise it asks the server to flip the plug's on/off state, marking the
 * plug as loading while SmartPlugStatusChangeCallback waits for the reply.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

import com.syvazo.api.ApiClient;
import com.syvazo.user.UserManager;

class SmartPlugsItemClickListener implements AdapterView.OnItemClickListener {
    final SmartPlugsListFragment fragment;

    SmartPlugsItemClickListener(SmartPlugsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        boolean open = true;
        // Positions at or past the end of plugs are ignored.
        if (position < this.fragment.plugs.size()) {
            if (this.fragment.gridAdapter.isEditMode()) {
                // Records which plug is being modified in the fragment.
                this.fragment.messageIndex = position;
                this.fragment.getDelegateActivity().addCommonFragment(ModifyPlugsFragment.newInstance(this.fragment.plugs.get(position).getName(), this.fragment.plugs.get(position).getPlugId(), false, true, true, false));
                this.fragment.gridAdapter.setEditMode(false);
                this.fragment.gridAdapter.notifyDataSetChanged();
                // Hide the finish control and bring back the right bar button.
                this.fragment.smartPluginFinish.setVisibility(View.GONE);
                this.fragment.commonBarRight.setVisibility(View.VISIBLE);
            } else if (!this.fragment.plugs.get(position).isLoading()) {
                // Request the opposite of the plug's current state
                if (this.fragment.plugs.get(position).getIsOpen()) {
                    open = false;
                }
                this.fragment.plugs.get(position).setIsLoading(true);
                this.fragment.gridAdapter.notifyDataSetChanged();
                // Sends 1 to open and 0 to close. A plug shown as open gives open = false, so 0 is
                // sent. A plug that is still loading is skipped by the check above, so each plug
                // has at most one request in flight from here.
                ApiClient.getApi().getSmartPlugsStatusChangeCall(UserManager.getInstance().getUser().getResult().getUid(), UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(), this.fragment.plugs.get(position).getPlugId(), open ? 1 : 0).enqueue(new SmartPlugStatusChangeCallback(this, position));
            }
        }
    }
}
