/*
 * Supplies a list widget with one row per IPCData entry, showing its snapshot, name and
 * description plus an edit button. getView inflates or reuses a row, keeps its child views in a
 * ViewHolder saved as the row tag, and fills them from the entry at that position. The list is
 * held by reference, so remove and changeName change it in place and then call
 * notifyDataSetChanged to redraw. Every edit button shares one listener and carries its row
 * position as a tag, so the listener can tell which entry was tapped.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.model.IPCData;
import com.syvazo.nova.R;
import com.syvazo.ui.RoundRectImageview;

import java.io.File;
import java.util.ArrayList;

public class IPCItem extends BaseAdapter {
    private Activity mActivity;
    private ArrayList<IPCData> dataList;
    private View.OnClickListener editClickListener;

    public IPCItem(Activity mActivity, ArrayList<IPCData> dataList, View.OnClickListener l) {
        this.mActivity = mActivity;
        this.dataList = dataList;
        this.editClickListener = l;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new holder is made only when no recycled row is passed in; storing it as the tag lets
        // later reuse skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.ipc_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        holder.ipcName.setText(dataList.get(position).getName());
        holder.ipcDescription.setText(dataList.get(position).getDescription());
        holder.ipcEdit.setOnClickListener(editClickListener);
        // Reset on every bind because rows are recycled; a button first shown at position 0 and
        // reused at position 7 then reports 7.
        holder.ipcEdit.setTag(Integer.valueOf(position));

        // Both branches set visibility because a reused row may carry the other state; with 4
        // entries only position 3 hides its divider.
        if (position == dataList.size() - 1) {
            holder.ipcLine.setVisibility(View.GONE);
        } else {
            holder.ipcLine.setVisibility(View.VISIBLE);
        }


        // An empty path or a file missing on disk both fall back to the default camera icon.
        if (TextUtils.isEmpty(dataList.get(position).getSnapshot())) {
            holder.ipcSnapshot.setImageResource(R.drawable.icon_define_setting_camera);
        } else {
            File file = new File(dataList.get(position).getSnapshot());
            if (file.exists()) {
                holder.ipcSnapshot.setImageURI(Uri.fromFile(file));
            } else {
                holder.ipcSnapshot.setImageResource(R.drawable.icon_define_setting_camera);
            }
        }

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.ipc_snapshot)
        RoundRectImageview ipcSnapshot;
        @BindView(R.id.ipc_name)
        TextView ipcName;
        @BindView(R.id.ipc_description)
        TextView ipcDescription;
        @BindView(R.id.ipc_edit)
        ImageView ipcEdit;
        @BindView(R.id.ipc_line)
        View ipcLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void remove(int pos) {
        if (dataList != null) {
            if (pos >= 0 && pos < dataList.size()) {
                dataList.remove(pos);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * pos must be a valid index, as ArrayList.get throws otherwise.
     */
    public void changeName(int pos, String name) {
        dataList.get(pos).setName(name);
        notifyDataSetChanged();
    }
}
