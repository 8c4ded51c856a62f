/*
 * Click handler for one remote row. It selects the item at the captured position by storing its id
 * in the adapter's selectId, or clears selectId when that item is already selected, then redraws.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

class RemoteItemClickListener implements View.OnClickListener {
    final CustomRemoteAdapter adapter;
    private final int position;

    RemoteItemClickListener(CustomRemoteAdapter customRemoteAdapter, int i) {

        adapter = customRemoteAdapter;
              position = i;

    }

    @Override
    public void onClick(View v) {
        // toggle selection of this item
        if (adapter.list.get(position).getId() == adapter.selectId) {
            adapter.selectId = "";
        } else {
            adapter.selectId = adapter.list.get(position).getId();
        }
        // Rebinds every row, so both the newly selected row and the previously selected row
        // redraw.
        adapter.notifyDataSetChanged();
    }
}
