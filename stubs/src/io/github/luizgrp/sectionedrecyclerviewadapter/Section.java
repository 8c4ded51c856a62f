/* Replacement for SectionedRecyclerViewAdapter's Section (the library is not served by any registry;
 * the code named it by its obfuscated name h): only the members this app overrides or the adapter
 * uses. One section of a SectionedRecyclerViewAdapter: an optional header row followed by
 * getContentItemsTotal() item rows, each bound by the subclass. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Section {

    private final Integer itemResourceId;
    private final Integer headerResourceId;

    public Section(SectionParameters parameters) {
        this.itemResourceId = parameters.itemResourceId;
        this.headerResourceId = parameters.headerResourceId;
    }

    public final boolean hasHeader() {
        return headerResourceId != null;
    }

    public final Integer getItemResourceId() {
        return itemResourceId;
    }

    public final Integer getHeaderResourceId() {
        return headerResourceId;
    }

    /** Rows this section takes in the adapter: its items plus the header row, if any. */
    public final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position counts the section's items from 0, not counting the header. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** The header's holder; a section with a header layout and no own header holder gets a plain one. */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /** Binds the header; a plain header has nothing to bind. */
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
