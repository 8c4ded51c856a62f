/*
 * Lists door-sensor plug entries, where an entry with an empty name is a section header and any
 * other entry is a sensor row. getViewTypeCount and getItemViewType split the two kinds, so the
 * ListView hands each getView branch only a recycled view of its own layout, whose tag holds the
 * matching holder. Sensor rows show the description, a status icon read from the entry's ask data,
 * and either an open/close label or a spinning loading icon. remove and changeName edit the shared
 * list in place, then refresh.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;

import com.syvazo.SyvaZoApplication;
import com.syvazo.model.PlugsData;
import com.syvazo.nova.R;
import com.syvazo.util.JsonUtils;

import java.util.ArrayList;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.syvazo.ui.LocalTextView;
import android.widget.ImageView;
import android.widget.TextView;

public class DoorSensorItem extends BaseAdapter {

    private Activity mActivity;
    private ArrayList<PlugsData> data;

    public DoorSensorItem(Activity activity, ArrayList<PlugsData> data) {
        mActivity = activity;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header, meaning a null or empty name, and type 1 is a sensor row; both
        // values must stay below getViewTypeCount.
        return TextUtils.isEmpty(data.get(position).getName()) ? 0 : 1;
    }

    public ArrayList<PlugsData> getData() {
        return data;
    }

    /**
     * Replaces the list without notifyDataSetChanged; the caller must refresh.
     */
    public void setData(ArrayList<PlugsData> data) {
        this.data = data;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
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
        if (getItemViewType(position) == 0) {
            HeaderViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.my_device_item_header, null);
                holder = new HeaderViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                try {
                    holder = (HeaderViewHolder) convertView.getTag();
                } catch (Exception e) {
                    holder = null;
                    e.printStackTrace();
                }
            }
            // Headers show the entry's description, since their name is empty.
            holder.myDeviceItemHeader.setLocalText(data.get(position).getDescription());
            return convertView;
        } else {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.door_sensor_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                try {
                    holder = (ViewHolder) convertView.getTag();
                } catch (Exception e) {
                    holder = null;
                    e.printStackTrace();
                }
            }

            PlugsData plugDataT = data.get(position);

            // Without ask data no warning shows; with it, a false keeplive outranks a false power,
            // so an entry failing both shows only the no-response icon.
            if (plugDataT.getAskData() != null) {
                if (!JsonUtils.getBoolean(data.get(position).getAskData(), "keeplive")) {
                    holder.pluginStatus.setImageResource(R.drawable.icon_plugin_cell_no_response);
                    holder.pluginStatus.setVisibility(View.VISIBLE);
                } else if (!JsonUtils.getBoolean(data.get(position).getAskData(), "power")) {
                    holder.pluginStatus.setImageResource(R.drawable.icon_plugin_cell_low_battery);
                    holder.pluginStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.pluginStatus.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.pluginStatus.setVisibility(View.INVISIBLE);
            }

            holder.plugsName.setText(data.get(position).getDescription());

            // Only entries that can be ready to arm show the open/close state, and isEnable true
            // reads as open.
            if (plugDataT.isCanReadyToArm()) {
                holder.doorSensorIsOpen.setVisibility(View.VISIBLE);
                if (plugDataT.isEnable()) {
                    holder.doorSensorIsOpen.setLocalText(SyvaZoApplication.getAppContext().getResources().getString(R.string.door_sensor_item_open));
                } else {
                    holder.doorSensorIsOpen.setLocalText(SyvaZoApplication.getAppContext().getResources().getString(R.string.door_sensor_close));
                }
                // While loading, a new rotation animation runs with a linear interpolator for
                // constant turning speed, and the label is hidden in its place.
                if (plugDataT.isLoadingView()) {
                    Animation operatingAnim = AnimationUtils.loadAnimation(SyvaZoApplication.getAppContext(), R.anim.rotation);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    holder.loadingView.startAnimation(operatingAnim);
                    holder.loadingView.setImageResource(R.drawable.icon_main_btn_loading);
                    holder.loadingView.setVisibility(View.VISIBLE);
                    holder.doorSensorIsOpen.setVisibility(View.GONE);
                } else {
                    // clearAnimation and the explicit visibilities undo a spinner left on a reused
                    // row from an earlier loading entry.
                    holder.loadingView.clearAnimation();
                    holder.loadingView.setVisibility(View.GONE);
                    holder.doorSensorIsOpen.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE, unlike GONE, still reserves both views' space.
                holder.loadingView.setVisibility(View.INVISIBLE);
                holder.doorSensorIsOpen.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }


    /**
     * Removes a sensor row, and also its header when that row was the header's last one. Position
     * 0 is never removed. The header check looks at position - 1 and at either the end of the list
     * or a header at position + 1. position + 1 is only read when it is in range, because the last
     * index is caught by the first test or skipped by the && in the second. Example with [H, A, H,
     * B]: remove(3) drops B, then H at 2, leaving [H, A]; remove(1) drops A, then H at 0, leaving
     * [H, B].
     */
    public void remove(int position) {
        if (data != null && position > 0 && position < data.size()) {
            if (TextUtils.isEmpty(data.get(position - 1).getName())
                    && position + 1 == data.size()) {
                // position is removed before position - 1 so that the lower index still points at
                // the header.
                data.remove(position);
                data.remove(position - 1);
            } else if (TextUtils.isEmpty(data.get(position - 1).getName())
                    && TextUtils.isEmpty(data.get(position + 1).getName())) {
                data.remove(position);
                data.remove(position - 1);
            } else {
                data.remove(position);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Renames by setting the description, the text both row types display, then redraws.
     */
    public void changeName(int position, String name) {
        data.get(position).setDescription(name);
        notifyDataSetChanged();
    }

    static class HeaderViewHolder {
        @BindView(R.id.my_device_item_header)
        LocalTextView myDeviceItemHeader;
        final DoorSensorItem adapter;

        HeaderViewHolder(DoorSensorItem adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {

        @BindView(R.id.security_text)
        TextView plugsName;
        @BindView(R.id.plugin_status_icon)
        ImageView pluginStatus;
        @BindView(R.id.door_sensor_is_open)
        LocalTextView doorSensorIsOpen;
        @BindView(R.id.loading_icon)
        ImageView loadingView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
