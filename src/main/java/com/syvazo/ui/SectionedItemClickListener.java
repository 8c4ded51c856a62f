package com.syvazo.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

/**
 * {@link AdapterView.OnItemClickListener} for working with a {@link SectionAdapter}.
 * Splits section header clicks and content clicks into two separate handlers
 * {@link #onSectionClick(AdapterView, View, int, long)} and
 * {@link #onItemClick(AdapterView, View, int, int, long)}.
 */
public abstract class SectionedItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> adapterView, View clickedView, int position, long id) {
        SectionAdapter adapter;
        // A list with headers or footers wraps its adapter in HeaderViewListAdapter, so the
        // sectioned adapter is unwrapped first.
        if (adapterView.getAdapter().getClass().equals(HeaderViewListAdapter.class)) {
            adapter = (SectionAdapter) ((HeaderViewListAdapter) adapterView.getAdapter())
                    .getWrappedAdapter();
        } else {
            adapter = (SectionAdapter) adapterView.getAdapter();
        }

        int section = adapter.getSectionForPosition(position);
        int positionInSection = adapter.getPositionInSectionForPosition(position);

        // A position in section of -1 marks the section header row. It goes to onSectionClick with
        // the section index.
        if (positionInSection == -1) {
            onSectionClick(adapterView, clickedView, section, id);
        } else {
            onItemClick(adapterView, clickedView, section, positionInSection, id);
        }
    }

    public abstract void onSectionClick(AdapterView<?> adapterView, View clickedView, int section,
                                        long id);

    public abstract void onItemClick(AdapterView<?> adapterView, View clickedView, int section,
                                     int position, long id);

}
