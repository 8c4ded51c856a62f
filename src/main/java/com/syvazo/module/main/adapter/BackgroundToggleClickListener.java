/*
 * Flips the show flag of the bound item in a MainSectionAdapter when the cell background is
 * tapped, then redraws the icon to match.
 */
package com.syvazo.module.main.adapter;

import android.view.View;

import com.syvazo.model.MainSectionItemViewHolder;

class BackgroundToggleClickListener implements View.OnClickListener {
    final MainSectionAdapter adapter;
    private final int position;
    private final MainSectionItemViewHolder holder;

    BackgroundToggleClickListener(MainSectionAdapter adapter, int position, MainSectionItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item is read fresh from the adapter's list by position, so the flag lives in the
        // shared TuyaItem, not in this listener.
        adapter.items.get(position).setShow(!adapter.items.get(position).isShow());
        holder.mIcon.setImageResource(adapter.getIconResource(adapter.items.get(position)));
    }
}
