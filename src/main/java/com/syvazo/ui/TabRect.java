/*
 * Holds the left and right edges of a tab indicator for animation.
 */
package com.syvazo.ui;

class TabRect {
    public float left;
    public float right;
    final MyTabLayout layout;

    TabRect(MyTabLayout layout) {
        this.layout = layout;
    }
}
