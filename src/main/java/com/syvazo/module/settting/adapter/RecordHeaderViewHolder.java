package com.syvazo.module.settting.adapter;

import com.syvazo.ui.LocalTextView;

/**
 * Holds the section header label of a record list. The caller fills headerView after construction.
 */
class RecordHeaderViewHolder {
    LocalTextView headerView;

    RecordHeaderViewHolder() {
    }
}
