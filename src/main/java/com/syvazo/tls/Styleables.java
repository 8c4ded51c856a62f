package com.syvazo.tls;

import com.syvazo.nova.R;

/**
 * Attribute lists that the custom views read with obtainStyledAttributes, by index. The app's own
 * lists are declared in res/values/attrs.xml in the order of those indexes.
 */
public final class Styleables {

    /** 0-5 backgrounds, 6-8 text colours, 9-11 padding, divider and corners, 12-13 text sizes. */
    public static final int[] ActionSheet = R.styleable.ActionSheet;

    /** 0 tint, 1 background, 2 thumb tint, 3 stroke width, 4 on. */
    public static final int[] IOSSwitch = R.styleable.IOSSwitch;

    /** 0-3 text colours and sizes, 4 item height, 5 visible items, 6-8 lines, 9 snap, 10 enabled. */
    public static final int[] WheelView = R.styleable.WheelView;

    /** 0 the layout's android:gravity, 1 a child's android:layout_gravity. */
    public static final int[] FlowLayout = {android.R.attr.gravity, android.R.attr.layout_gravity};

    private Styleables() {
    }
}
