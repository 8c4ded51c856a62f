package com.syvazo.module.main.adapter;

public interface ItemClickListener {
    /**
     * Called with the device id and name of the clicked item.
     */
    void onClick(String devId,String name);
}
