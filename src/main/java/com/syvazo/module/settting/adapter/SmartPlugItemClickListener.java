/*
 * Receives detail and normal clicks on a plug row, by row position.
 */
package com.syvazo.module.settting.adapter;

public interface SmartPlugItemClickListener {
    void onDetailClick(int position);

    void onNorClick(int position);
}
