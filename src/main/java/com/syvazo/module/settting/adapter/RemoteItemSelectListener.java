/*
 * Click handler that toggles selection of one remote item. It stores the item's id in the
 * adapter's selectId, or clears selectId when that id is already selected, and then refreshes the
 * list.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;

class RemoteItemSelectListener implements View.OnClickListener {
    final CustomRemoteAdapter adapter;
    private final int position;

    RemoteItemSelectListener(CustomRemoteAdapter customRemoteAdapter, int i) {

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
        // A full rebind is needed because selecting one row changes how the previously selected
        // row looks.
        adapter.notifyDataSetChanged();
    }
}
