/* Replacement for SectionedRecyclerViewAdapter (the library is not served by any registry): only the
 * members this app calls. A RecyclerView adapter made of tagged Sections in the order they were added:
 * each adapter position maps to a section and to its header row or one of its items. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** getSectionItemViewType of a section's header row. */
    public static final int VIEW_TYPE_HEADER = 0;
    /** getSectionItemViewType of a section's item rows. */
    public static final int VIEW_TYPE_ITEM_LOADED = 1;
    private static final int VIEW_TYPE_QTY = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /** First adapter view type of each added section; the section's row kinds follow it. */
    private final Map<Section, Integer> viewTypeBases = new HashMap<>();
    private final Map<Integer, Section> sectionsByViewTypeBase = new HashMap<>();
    private int nextViewTypeBase = 0;

    /** Adds section at the end under tag, replacing a section already under that tag. */
    public void addSection(String tag, Section section) {
        removeSection(tag);
        sections.put(tag, section);
        viewTypeBases.put(section, nextViewTypeBase);
        sectionsByViewTypeBase.put(nextViewTypeBase, section);
        nextViewTypeBase += VIEW_TYPE_QTY;
    }

    /** The section under tag, or null. */
    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        Section removed = sections.remove(tag);
        if (removed != null) {
            Integer base = viewTypeBases.remove(removed);
            if (base != null) {
                sectionsByViewTypeBase.remove(base);
            }
        }
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
        sectionsByViewTypeBase.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = viewTypeBases.get(section);
                boolean header = section.hasHeader() && position == start;
                return base + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED for the row at position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = viewType % VIEW_TYPE_QTY;
        Section section = sectionsByViewTypeBase.get(viewType - kind);
        if (section == null) {
            throw new IllegalStateException("No section for view type " + viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.getItemResourceId(), parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int local = position - start;
                if (section.hasHeader()) {
                    if (local == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    local--;
                }
                section.onBindItemViewHolder(holder, local);
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
