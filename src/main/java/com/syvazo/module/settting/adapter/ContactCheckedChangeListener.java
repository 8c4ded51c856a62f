/*
 * Keeps a row's checkbox and the adapter's selection list in step: checking adds the row's map
 * from the adapter's list, and unchecking removes the equal entry.
 */
package com.syvazo.module.settting.adapter;

import android.widget.CompoundButton;

import java.util.HashMap;

class ContactCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ContactsPickerAdapter adapter;
    private final int position;

    ContactCheckedChangeListener(ContactsPickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.adapter.selectList.add((HashMap)this.adapter.list.get(this.position));
        } else {
            // Removal matches by equals and removes one entry; if the map is not in selectList,
            // nothing changes.
            this.adapter.selectList.remove(this.adapter.list.get(this.position));
        }

    }
}
