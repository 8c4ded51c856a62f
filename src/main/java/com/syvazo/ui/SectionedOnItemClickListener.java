/*
 * Turns a click at a flat list position into either a section click or an item click within a
 * section, asking the SectionAdapter behind the list to map the position.
 */
package com.syvazo.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

/**
 * Used to seperate onSectionClick from onItemClick
 */
public abstract class SectionedOnItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Called when an item is clicked
     */
    public abstract void onItemClick(AdapterView<?> parent, View v, int section, int position, long id);

    /**
     * Called when a section is clicked
     */
    public abstract void onSectionClick(AdapterView<?> parent, View v, int section, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        SectionAdapter sectionedAdapter;
        // When the list's adapter is exactly a HeaderViewListAdapter, the SectionAdapter inside it
        // is unwrapped; the exact-class check does not match subclasses. In both branches the
        // adapter must be a SectionAdapter, or the cast throws.
        if (parent.getAdapter().getClass().equals(HeaderViewListAdapter.class)) {
            sectionedAdapter = (SectionAdapter) ((HeaderViewListAdapter) parent.getAdapter())
                    .getWrappedAdapter();
        } else {
            sectionedAdapter = (SectionAdapter) parent.getAdapter();
        }
        int section = sectionedAdapter.getSectionForPosition(position);
        int pos = sectionedAdapter.getPositionInSectionForPosition(position);
        // A position-in-section of -1 goes to onSectionClick; any other value goes to the
        // five-argument onItemClick with the section and the index inside it.
        if (pos == -1) {
            onSectionClick(parent, v, section, id);
        } else {
            onItemClick(parent, v, section, pos, id);
        }
    }
}
