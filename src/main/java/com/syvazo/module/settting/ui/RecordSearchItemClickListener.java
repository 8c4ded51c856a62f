/*
 * Opens RecordPlayActivity for the tapped entry of the record search list and passes the file's
 * name, its size and the activity's userId as extras.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.syvazo.model.RecordFile;

class RecordSearchItemClickListener implements AdapterView.OnItemClickListener
{
    final RecordSearchActivity activity;

    RecordSearchItemClickListener(RecordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // position indexes recordFiles directly, so the list on screen must hold the same entries
        // in the same order as recordFiles, or the wrong file opens.
        final RecordFile file = this.activity.recordFiles.get(position);
        final Bundle extras = new Bundle();
        extras.putString("fileName", file.getName());
        extras.putInt("fileSize", file.getSize());
        extras.putLong("userID", this.activity.userId);
        final Intent intent = new Intent(this.activity, RecordPlayActivity.class);
        intent.putExtras(extras);
        this.activity.startActivity(intent);
    }
}
