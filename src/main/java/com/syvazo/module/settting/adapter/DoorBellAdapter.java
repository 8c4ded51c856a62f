/*
 * Shows door-bell records as list rows with an image, a name and a formatted record time. getView
 * reuses rows through a ViewHolder in the view tag and loads each record's image through the
 * shared ImageLoader. It caches the download URL for each image path in PreferenceUtils, so later
 * binds of the same path reuse it.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.config.ServerConfig;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.DoorBell;
import com.syvazo.nova.R;
import com.syvazo.util.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class DoorBellAdapter extends BaseAdapter {

    private Activity mActivity;
    ArrayList<DoorBell.ResultBean> data;
    private SimpleDateFormat dateFormat;

    public DoorBellAdapter(Activity activity, ArrayList<DoorBell.ResultBean> data) {
        // One formatter serves every row, using the device's default locale and time zone;
        // SimpleDateFormat is not thread-safe, and here it is only used from getView.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mActivity = activity;
        this.data = data;
    }

    public ArrayList<DoorBell.ResultBean> getData() {
        return data;
    }

    /**
     * Replaces the list without a refresh; the caller must call notifyDataSetChanged for the rows
     * to redraw.
     */
    public void setData(ArrayList<DoorBell.ResultBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.door_bell_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With an empty image path no image is requested, so the icon keeps whatever it last
        // displayed.
        if (!TextUtils.isEmpty(data.get(position).getImg())) {
            // A URL saved earlier under the image path is reused, and only in this branch is
            // DoorBellImageListener attached, with this adapter and the position.
            if (PreferenceUtils.Exists(data.get(position).getImg())) {
                ImageLoader.getInstance().displayImage(PreferenceUtils.Str(data.get(position).getImg()), holder.doorBellItemIcon, new DoorBellImageListener(this, position));
            } else {
                // Otherwise the URL is built by privateDownloadUrlWithDeadline from
                // ServerConfig.doorbellHost plus the path. It is stored under the path, so the
                // next bind of that path takes the branch above.
                String url = ByteUtils.privateDownloadUrlWithDeadline(ServerConfig.doorbellHost + data.get(position).getImg());
                PreferenceUtils.Put(data.get(position).getImg(), url);
                ImageLoader.getInstance().displayImage(url, holder.doorBellItemIcon);
            }
        }
        holder.doorBellItemName.setText(data.get(position).getDoorbellname());
        // The result is formatted as epoch milliseconds; for example a recordtime of
        // 1,500,000,000,000,000,000 becomes 1,500,000,000,000 ms. So recordtime must be in units a
        // million times finer than milliseconds.
        holder.doorBellItemTime.setText(dateFormat.format(data.get(position).getRecordtime() / 1000000L));

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.door_bell_item_name)
        TextView doorBellItemName;
        @BindView(R.id.door_bell_item_nor)
        ImageView doorBellItemNor;
        @BindView(R.id.door_bell_item_time)
        TextView doorBellItemTime;
        @BindView(R.id.door_bell_item_icon)
        ImageView doorBellItemIcon;
        @BindView(R.id.door_bell_item_name_layout)
        RelativeLayout doorBellItemNameLayout;
        @BindView(R.id.contact_list_background)
        RelativeLayout contactListBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
