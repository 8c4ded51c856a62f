package com.syvazo.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter for a list split into sections: every section is one header row followed by its item
 * rows. Subclasses give the sections and their rows; this class maps the list's flat positions
 * onto (section, position in section), where a header row has position -1.
 */
public abstract class SectionAdapter extends BaseAdapter implements SectionedAdapter {

    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    @Override
    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getCountForSection(section);
        }
        return count;
    }

    @Override
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + 1 + getCountForSection(section);
            if (position < end) {
                return section;
            }
            start = end;
        }
        return Math.max(0, getSectionCount() - 1);
    }

    /**
     * The row's index inside its section, or -1 for the section's header row.
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + 1 + getCountForSection(section);
            if (position < end) {
                return position - start - 1;
            }
            start = end;
        }
        return -1;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public Object getItem(int position) {
        int positionInSection = getPositionInSectionForPosition(position);
        return positionInSection == -1 ? null : getItem(getSectionForPosition(position), positionInSection);
    }

    @Override
    public long getItemId(int position) {
        int positionInSection = getPositionInSectionForPosition(position);
        return positionInSection == -1 ? -1 : getItemId(getSectionForPosition(position), positionInSection);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int positionInSection = getPositionInSectionForPosition(position);
        if (positionInSection == -1) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, positionInSection, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return HEADER_VIEW_TYPE;
    }
}
