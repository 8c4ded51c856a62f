/*
 * Renders one titled section of a sectioned RecyclerView grid in which each TuyaItem can be
 * toggled between shown and hidden. The item count is padded up to whole rows, and padding cells
 * are bound blank. Tapping a cell's icon or background flips the item's show flag through
 * ShowToggleClickListener or BackgroundToggleClickListener. Those listeners then call
 * getIconResource to swap between the add and delete icons. The items list is shared with the
 * listeners by reference, so toggles change the caller's TuyaItem objects directly.
 */
package com.syvazo.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvazo.model.MainSectionHeaderViewHolder;
import com.syvazo.model.MainSectionItemViewHolder;
import com.syvazo.model.TuyaItem;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.module.main.view.MainMiddleFragment;
import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

import java.util.ArrayList;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class MainSectionAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.Section {
    /**
     * Shared list of items. Listeners index into it by bound position, so it must not shrink while
     * cells are on screen.
     */
    ArrayList<TuyaItem> items;
    MainActivity activity;
    String title;

    public MainSectionAdapter(MainActivity activity, String title, ArrayList<TuyaItem> items) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.main_section_item)
                .headerResourceId(R.layout.main_header_item)
                .build());
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    @Override
    public int getContentItemsTotal() {
        // pad the count up to a full row
        return items.size() % MainMiddleFragment.spanCount == 0 ? items.size() : items.size() + (MainMiddleFragment.spanCount - items.size() % 3);

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // return a custom instance of ViewHolder for the items of this section
        return new MainSectionItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MainSectionItemViewHolder itemHolder = (MainSectionItemViewHolder) holder;

        // Positions from items.size() up are the padding cells added by getContentItemsTotal.
        // INVISIBLE keeps their space in the grid.
        if (position >= items.size()) {
            itemHolder.mName.setVisibility(View.INVISIBLE);
            itemHolder.mIcon.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset because a recycled holder may last have shown a padding cell.
            itemHolder.mName.setVisibility(View.VISIBLE);
            itemHolder.mIcon.setVisibility(View.VISIBLE);

            itemHolder.mName.setText(StringResUtils.getLocalizedString(items.get(position).getName()));
            itemHolder.mIcon.setImageResource(getIconResource(items.get(position)));

            // New listeners capture this position and holder on each bind, replacing those left by
            // a previous binding.
            itemHolder.mIcon.setOnClickListener(new ShowToggleClickListener(this, position, itemHolder));
            itemHolder.mBackground.setOnClickListener(new BackgroundToggleClickListener(this, position, itemHolder));
        }
    }

    /**
     * Maps an item's type and show flag to an edit-grid drawable: the add icon when shown, the
     * delete icon when hidden. Types not listed return 0.
     */
    final int getIconResource(TuyaItem item) {
        if (item.getType() == TuyaItem.IPC) {
            return item.isShow() ? R.drawable.icon_main_edit_ipc_add : R.drawable.icon_main_edit_ipc_del;
        } else if (item.getType() == TuyaItem.SOS) {
            return item.isShow() ? R.drawable.icon_main_edit_sos_add : R.drawable.icon_main_edit_sos_del;
        } else if (item.getType() == TuyaItem.ADDACCESSORY) {
            return item.isShow() ? R.drawable.icon_main_edit_accessory_add : R.drawable.icon_main_edit_accessory_del;
        } else if (item.getType() == TuyaItem.SMARTPLUGIN) {
            return item.isShow() ? R.drawable.icon_main_edit_switch_add : R.drawable.icon_main_edit_switch_del;
        } else if (item.getType() == TuyaItem.TUYA_SMARTPLUGIN) {
            return item.isShow() ? R.drawable.icon_main_edit_switch_tuya_add : R.drawable.icon_main_edit_switch_tuya_del;
        } else if (item.getType() == TuyaItem.TUYA_LIGHT) {
            return item.isShow() ? R.drawable.icon_main_edit_bulb_tuya_add : R.drawable.icon_main_edit_bulb_tuya_del;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new MainSectionHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        MainSectionHeaderViewHolder headerHolder = (MainSectionHeaderViewHolder) holder;
        // The title string is handed to setLocalText as given, with no lookup here.
        headerHolder.mTitle.setLocalText(title);
    }
}
