/*
 * Listener told when an item moves from oldIndex to newIndex.
 */
package com.syvazo.ui;

public interface OnRearrangeListener {

    public abstract void onRearrange(int oldIndex, int newIndex);
}
