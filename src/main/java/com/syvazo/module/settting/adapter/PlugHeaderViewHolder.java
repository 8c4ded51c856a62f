package com.syvazo.module.settting.adapter;

import com.syvazo.ui.LocalTextView;

/**
 * Holds the section header label of a plug list. The caller fills headerView after construction.
 */
class PlugHeaderViewHolder {
    LocalTextView headerView;

    PlugHeaderViewHolder() {
    }
}
