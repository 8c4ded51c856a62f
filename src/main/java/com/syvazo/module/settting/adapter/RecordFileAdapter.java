/*
 * ArrayAdapter that shows each recording as a single TextView holding its date, reusing the
 * recycled row when the list offers one.
 */
package com.syvazo.module.settting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvazo.model.RecordFile;

import java.util.List;

public class RecordFileAdapter extends ArrayAdapter<RecordFile> {
    private int resourceId;

    public RecordFileAdapter(Context context, int resourceId, List<RecordFile> list) {
        super(context, resourceId, list);
        this.resourceId = resourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        RecordFile recordFile = this.getItem(position);
        if(convertView == null) {
            // The layout resource's root must be a TextView because the inflated view is cast
            // directly; inflating with a null parent means the root's layout params are not
            // applied.
            textView = (TextView)LayoutInflater.from(this.getContext()).inflate(this.resourceId, (ViewGroup)null);
        } else {
            // A recycled row is reused as is, and only its text is replaced below.
            textView = (TextView)convertView;
        }

        textView.setText(recordFile.getDate());
        return textView;
    }
}
