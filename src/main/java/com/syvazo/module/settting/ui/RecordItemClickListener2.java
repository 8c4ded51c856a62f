/*
 * Handles taps in a sectioned record list. Section headers do nothing. A tap on a record marks it
 * as clicked, stores a mark in preferences under the file name and opens RecordPlayActivity for
 * that file. The listener reaches the fragment through the RecordListLoadRunnable it is built
 * with, and it reads groupedRecords and the adapter's list with the same section and position.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.syvazo.model.RecordFile;
import com.syvazo.ui.SectionedItemClickListener;
import com.syvazo.util.PreferenceUtils;

class RecordItemClickListener2 extends SectionedItemClickListener
{
    final RecordListLoadRunnable loadRunnable;

    RecordItemClickListener2(RecordListLoadRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public void onSectionClick(final AdapterView<?> adapterView, final View view, final int section, final long id) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int section, final int position, final long id) {
        // Entries with no file return before any state changes, so a tap on them neither marks nor
        // opens anything.
        if (this.loadRunnable.fragment.groupedRecords.get(section).get(position).getFile() == null) {
            return;
        }
        // The flag is set on the adapter's own entry, and notifyDataSetChanged redraws the list so
        // the mark shows at once.
        this.loadRunnable.fragment.recordAdapter.getList().get(section).get(position).setClick(true);
        this.loadRunnable.fragment.recordAdapter.notifyDataSetChanged();
        // The file name is the preference key, so two files with the same name share one stored
        // mark.
        PreferenceUtils.Put(this.loadRunnable.fragment.recordAdapter.getList().get(Integer.valueOf(section)).get(position).getFile().getName(), "1");
        final RecordFile file = this.loadRunnable.fragment.groupedRecords.get(section).get(position).getFile();
        // RecordSearchItemClickListener builds the same three extras, so both routes open the
        // player with the same kind of input.
        final Bundle extras = new Bundle();
        extras.putString("fileName", file.getName());
        extras.putInt("fileSize", file.getSize());
        extras.putLong("userID", this.loadRunnable.fragment.userId);
        final Intent intent = new Intent(this.loadRunnable.fragment.getDelegateActivity(), RecordPlayActivity.class);
        intent.putExtras(extras);
        this.loadRunnable.fragment.startActivity(intent);
    }
}
