/* Replacement for FlycoTabLayout's OnTabSelectListener (the library is not served by any registry):
 * told when the user taps a tab of a CommonTabLayout. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** A tab other than the current one was tapped and is now current. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
