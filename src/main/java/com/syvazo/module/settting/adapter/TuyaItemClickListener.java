/*
 * Callback that receives a device's devTid and name on click.
 */
package com.syvazo.module.settting.adapter;

public interface TuyaItemClickListener {
    void onClick(String devTid, String name);
}
