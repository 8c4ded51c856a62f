package com.syvazo.module.settting.adapter;

import com.syvazo.ui.LocalTextView;

/**
 * Holds the value label of a smart plug row. The caller fills valueView after construction.
 */
class SmartPlugViewHolder {
    LocalTextView valueView;

    SmartPlugViewHolder() {
    }
}
