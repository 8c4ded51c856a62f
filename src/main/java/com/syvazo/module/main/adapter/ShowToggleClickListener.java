/*
 * Flips the show flag of the bound item when its icon is tapped in a MainSectionAdapter, then
 * swaps the icon through getIconResource, the same as a background tap.
 */
package com.syvazo.module.main.adapter;

import android.view.View;

import com.syvazo.model.MainSectionItemViewHolder;

class ShowToggleClickListener implements View.OnClickListener {
    final MainSectionAdapter adapter;
    private final int position;
    private final MainSectionItemViewHolder holder;

    ShowToggleClickListener(MainSectionAdapter adapter, int position, MainSectionItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up by the position captured at bind time, so the flag change lands on
        // the shared TuyaItem in the adapter's list.
        adapter.items.get(position).setShow(!adapter.items.get(position).isShow());
        holder.mIcon.setImageResource(adapter.getIconResource(adapter.items.get(position)));
    }
}
