package com.syvazo.module.main.adapter;

public interface ItemClickListener {
    /**
     * Called with the device id and type of the clicked item.
     */
    void onClick(String devId,String type);
}
