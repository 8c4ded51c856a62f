/*
 * Flat list adapter for plugs. An entry with an empty name is drawn as a header and every other
 * entry as a plug row; both kinds show the entry's description. Rows also show a status icon
 * chosen from the entry's askData. Headers and rows are recycled separately, because the view type
 * decides which layout and holder a position uses. remove also drops a header when the removed row
 * was the only row under it.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.model.PlugsData;
import com.syvazo.nova.R;
import com.syvazo.util.JsonUtils;

import java.util.ArrayList;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.syvazo.ui.LocalTextView;
import android.widget.ImageView;
import android.widget.TextView;

public class SecurityPlugsItem extends BaseAdapter {
    private ArrayList<PlugsData> plugs;
    private Activity mActivity;
    /**
     * TYPE_1 marks headers and TYPE_2 marks plug rows. Both are below getViewTypeCount(), which
     * the list uses to keep one recycle pool per type, so a recycled view matches its position's
     * type.
     */
    private final static int TYPE_1 = 0;
    private final static int TYPE_2 = 1;

    public SecurityPlugsItem(Activity activity, ArrayList<PlugsData> arrayList) {
        mActivity = activity;
        plugs = arrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // isEmpty is true for a null name as well as an empty one.
        if (TextUtils.isEmpty(plugs.get(position).getName())) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    public ArrayList<PlugsData> getData() {
        return plugs;
    }

    public void setData(ArrayList<PlugsData> list) {
        this.plugs = list;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getCount() {
        return plugs != null ? plugs.size() : 0;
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
        int type = getItemViewType(position);
        if (type == TYPE_1) {
            HeaderViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.my_device_item_header, null);
                holder = new HeaderViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                try {
                    holder = (HeaderViewHolder) convertView.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.myDeviceItemHeader.setLocalText(plugs.get(position).getDescription());
        } else {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.security_plug_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                try {
                    viewHolder = (ViewHolder) convertView.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With no askData the icon is hidden. Otherwise a false keeplive shows no-response
            // first, and only when keeplive passes does a false power show low-battery. With both
            // true the icon is INVISIBLE, so it keeps its space.
            if (plugs.get(position).getAskData() != null) {
                if (!JsonUtils.getBoolean(plugs.get(position).getAskData(), "keeplive")) {
                    viewHolder.pluginStatus.setImageResource(R.drawable.icon_plugin_cell_no_response);
                    viewHolder.pluginStatus.setVisibility(View.VISIBLE);
                } else if (!JsonUtils.getBoolean(plugs.get(position).getAskData(), "power")) {
                    viewHolder.pluginStatus.setImageResource(R.drawable.icon_plugin_cell_low_battery);
                    viewHolder.pluginStatus.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.pluginStatus.setVisibility(View.INVISIBLE);
                }

            } else {

                viewHolder.pluginStatus.setVisibility(View.INVISIBLE);

            }


            // Rows show the description, because the name only decides between header and row.
            viewHolder.plugsName.setText(plugs.get(position).getDescription());
        }

        return convertView;
    }

    public void remove(int pos) {
        // Acts only for 1 <= pos < size, so position 0 is never removed.
        if (plugs != null && pos > 0 && pos < plugs.size()) {
            // This handles a last row that comes right after a header. Removing pos first keeps
            // pos - 1 valid, and then the header goes too: [H, A] with pos 1 becomes [].
            if (TextUtils.isEmpty(plugs.get(pos - 1).getName()) && pos + 1 == plugs.size()) {
                plugs.remove(pos);
                plugs.remove(pos - 1);
            } else if (TextUtils.isEmpty(plugs.get(pos - 1).getName()) && TextUtils.isEmpty(plugs.get(pos + 1).getName())) {
                plugs.remove(pos);
                plugs.remove(pos - 1);
            } else {
                plugs.remove(pos);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Updates the description, which both kinds of entry display; pos must be a valid index.
     */
    public void changeName(int pos, String name) {
        plugs.get(pos).setDescription(name);
        notifyDataSetChanged();
    }

    static class HeaderViewHolder {
        @BindView(R.id.my_device_item_header)
        LocalTextView myDeviceItemHeader;
        final SecurityPlugsItem adapter;

        HeaderViewHolder(SecurityPlugsItem security, View view) {
            adapter = security;
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {
        @BindView(R.id.plugin_status_icon)
        ImageView pluginStatus;
        @BindView(R.id.security_text)
        TextView plugsName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
