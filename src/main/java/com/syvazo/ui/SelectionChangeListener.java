package com.syvazo.ui;

/**
 * Told when a card gallery settles on another card.
 */
public interface SelectionChangeListener {
    void onSelectionChange(int position);
}
