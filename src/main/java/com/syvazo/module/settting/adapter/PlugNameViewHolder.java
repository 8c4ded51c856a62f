/*
 * Holds one field, a plug row's name label; it has no logic of its own.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.ui.LocalTextView;

class PlugNameViewHolder {
    LocalTextView nameView;

    PlugNameViewHolder() {
    }
}
