/*
 * Callback through which an adapter reports a tap on the device at a list position.
 */
package com.syvazo.module.settting.adapter;

public interface CurrentDeviceClickListener {
    void onCurrentDeviceClick(int position);
}
