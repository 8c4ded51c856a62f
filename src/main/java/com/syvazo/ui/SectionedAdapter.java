package com.syvazo.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * A variant of Adapter that presents a list of items organized into sections.
 */
public interface SectionedAdapter {

    /**
     * Returns the total number of items within all sections in this adapter.
     *
     * @return Count of all items within all sections.
     */
    int getCount();

    /**
     * Get the type of a particular section header view in this adapter.
     *
     * @param section The section for which to get the view type.
     * @return integral id of the header view's type
     */
    int getSectionHeaderViewType(int section);

    /**
     * Check whether the given overall view position is a section header.
     *
     * @param position Overall view position to check
     */
    boolean isSectionHeader(int position);

    /**
     * Returns the section in which position appears within the underlying data source, given an
     * overall position within all sections.
     *
     * @param position Position within adapter
     */
    int getSectionForPosition(int position);

    /**
     * Get a View that displays a section header for the data present in the given section.
     *
     * @param section The offset of the section whose header must be displayed.
     * @param view The old view to reuse, if possible. You should check that this view is non-null
     * and of an appropriate type before using.
     * @param parent The parent that this view will eventually be attached to
     * @return A View corresponding to the specified section's header.
     */
    View getSectionHeaderView(int section, View view, ViewGroup parent);

}
