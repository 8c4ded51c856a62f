package com.syvazo.module.settting.adapter;

import com.syvazo.ui.LocalTextView;

/**
 * Holds the state label of a plug row. The caller fills stateView after construction.
 */
class PlugStateViewHolder {
    LocalTextView stateView;

    PlugStateViewHolder() {
    }
}
