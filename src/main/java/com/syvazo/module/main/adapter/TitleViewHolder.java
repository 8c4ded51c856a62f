/*
 * Holds the LocalTextView of a title row.
 */
package com.syvazo.module.main.adapter;

import com.syvazo.ui.LocalTextView;

class TitleViewHolder {
    LocalTextView titleView;
}
