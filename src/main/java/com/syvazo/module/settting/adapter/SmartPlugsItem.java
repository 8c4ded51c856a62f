/*
 * Fills a list with one row per SmartPlugsData entry, showing its name, an on/off icon and text,
 * and an IOSSwitch set from getIsOpen. getView reuses rows through a ViewHolder kept in each row's
 * tag. On every bind it attaches a fresh SmartPlugClickListener to the detail menu entry and a
 * fresh SmartPlugSwitchListener to the switch, each given this adapter and the row's current
 * position. The list is the caller's own instance, so remove and changeName change it in place
 * before asking the list to redraw.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.model.SmartPlugsData;
import com.syvazo.nova.R;

import java.util.ArrayList;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class SmartPlugsItem extends BaseAdapter {
    /**
     * Package-visible fields. The callback passed to the constructor is stored here next to the
     * activity and the list.
     */
    Activity mActivity;
    SmartPlugItemClickListener callback;
    ArrayList<SmartPlugsData> plugList;

    public SmartPlugsItem(Activity mActivity, ArrayList<SmartPlugsData> plugList, SmartPlugItemClickListener callback) {
        this.mActivity = mActivity;
        this.plugList = plugList;
        this.callback = callback;
    }

    /**
     * A null list counts as empty and gives zero rows.
     */
    @Override
    public int getCount() {
        return plugList != null ? plugList.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent and its holder stored as the tag. A recycled row
        // returns that holder, so view lookups happen only once per row.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.smartplugitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.smartPlugitemName.setText(plugList.get(position).getName());

        // A new listener is built on every bind because rows are recycled. It carries the position
        // shown now, not the one the row first held.
        holder.smartPlugitemMenuDetail.setOnClickListener(new SmartPlugClickListener(this, position));
        holder.smartPlugitemMenuDetail.setLocalText(mActivity.getResources().getString(R.string.smart_plugs_info));
        holder.smartPlugitemMenuSwitchText.setLocalText(mActivity.getResources().getString(R.string.smart_plugs_status));
        holder.smartPlugsListSwitch.setOn(plugList.get(position).getIsOpen());
        // Off rows show the status text at half opacity with the off icon. On rows reset it to
        // full opacity, since a recycled row may have been off before.
        if (plugList.get(position).getIsOpen()) {
            holder.smartPlugitemStatusText.setLocalText(mActivity.getResources().getString(R.string.smart_plugs_on));
            holder.smartPlugitemStatusText.setAlpha(1.0f);
            holder.smartPlugitemStatus.setImageResource(R.drawable.icon_switch_list_on);
        } else {
            holder.smartPlugitemStatusText.setLocalText(mActivity.getResources().getString(R.string.smart_plugs_off));
            holder.smartPlugitemStatusText.setAlpha(0.5f);
            holder.smartPlugitemStatus.setImageResource(R.drawable.icon_switch_list_off);
        }
        // The switch listener also receives the holder, along with the adapter and position. It
        // replaces whatever listener a recycled row still had.
        holder.smartPlugsListSwitch.setOnSwitchStateChangeListener(new SmartPlugSwitchListener(this, holder, position));
        return convertView;
    }

    /**
     * A null list or an out-of-range position is ignored without a redraw.
     */
    public void remove(int position) {
        if (plugList != null && position >= 0 && position < plugList.size()) {
            plugList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void changeName(int position, String name) {
        plugList.get(position).setName(name);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.smart_plugitem_name)
        TextView smartPlugitemName;
        @BindView(R.id.smart_plugitem_nor)
        ImageView smartPlugitemNor;
        @BindView(R.id.smart_plugitem_status)
        ImageView smartPlugitemStatus;
        @BindView(R.id.smart_plugitem_status_text)
        LocalTextView smartPlugitemStatusText;
        @BindView(R.id.smart_plugitem_menu_detail)
        LocalTextView smartPlugitemMenuDetail;
        @BindView(R.id.smart_plugitem_menu_switch_text)
        LocalTextView smartPlugitemMenuSwitchText;
        @BindView(R.id.smart_plugs_list_switch)
        IOSSwitch smartPlugsListSwitch;
        @BindView(R.id.smart_plugitem_menu)
        LinearLayout smartPlugitemMenu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
