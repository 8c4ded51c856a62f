/*
 * Presents IPCData entries as thumbnail items, each showing a snapshot image and a name. getView
 * inflates or reuses an item view, keeps its child views in a ViewHolder attached as the view tag,
 * and binds the entry at that position. The activity and list can be swapped through their
 * setters, but setData does not call notifyDataSetChanged, so the caller has to for the widget to
 * redraw. getData returns the very list the adapter reads, so edits made through it change what is
 * shown.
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

import java.io.File;
import java.util.ArrayList;

public class IPCThumbnailAdapter extends BaseAdapter {
    private Activity mActivity;
    private ArrayList<IPCData> dataList;

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ArrayList<IPCData> getData() {
        return dataList;
    }

    public void setData(ArrayList<IPCData> dataList) {
        this.dataList = dataList;
    }

    public IPCThumbnailAdapter(Activity mActivity, ArrayList<IPCData> dataList) {
        this.mActivity = mActivity;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list, from the constructor or from setData, reports zero items.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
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
        // A fresh item is inflated only when no recycled view is passed in; otherwise the holder
        // kept in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.ipc_thumbnail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every branch sets an image, so a reused view never keeps the previous item's picture; an
        // empty path or a missing file both show the camera icon.
        if (!TextUtils.isEmpty(dataList.get(position).getSnapshot())) {
            File file = new File(dataList.get(position).getSnapshot());
            if (file.exists()) {
                holder.ipcThumbnailImageview.setImageURI(Uri.fromFile(file));
            } else {
                holder.ipcThumbnailImageview.setImageResource(R.drawable.icon_define_setting_camera);
            }
        } else {
            holder.ipcThumbnailImageview.setImageResource(R.drawable.icon_define_setting_camera);
        }

        holder.ipcThumbnailName.setText(dataList.get(position).getName());
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.ipc_thumbnail_imageview)
        ImageView ipcThumbnailImageview;
        @BindView(R.id.ipc_thumbnail_namw)
        TextView ipcThumbnailName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
