/*
 * Listener for paging: scroll progress, with the offset given as a fraction and in pixels, the
 * newly selected page, and changes of scroll state.
 */
package com.syvazo.ui;

public interface OnPageChangeListener {

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    public void onPageSelected(int position);

    public void onPageScrollStateChanged(int state);

}
