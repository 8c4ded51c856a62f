/*
 * Feeds a sectioned list of smart-plug settings rows from a map of section index to plug list.
 * getSectionCount and getCountForSection size the list from the map. getItemView fills a recycled
 * plugitem row with the plug's name, description, switch state and icon. getSectionHeaderView
 * labels each section as official or third-party when headers are enabled. Row views keep their
 * PlugsItemViewHolder in the view tag, so reused rows skip the view lookups.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syvazo.model.PlugsData;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.SectionAdapter;
import com.syvazo.util.StringResUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置-智能插座菜单
 */
public class PlugsItem extends SectionAdapter {

    /**
     * Keys must run from 0 to size minus 1, because sections are looked up by index; a gap makes
     * data.get return null for that section.
     */
    HashMap<Integer, ArrayList<PlugsData>> data;
    private Activity mActivity;
    /**
     * When false, every section header is set to GONE.
     */
    private boolean showHeaders = false;

    public PlugsItem(Activity mActivity, HashMap<Integer, ArrayList<PlugsData>> data, boolean showHeaders) {
        this.mActivity = mActivity;
        this.data = data;
        this.showHeaders = showHeaders;
    }

    @BindView(R.id.homarm_list_header_name)
    LocalTextView homarmListHeaderName;

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return data.size();
    }

    @Override
    public int getCountForSection(int section) {
        return data.get(section).size();
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
        PlugsItemViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the root's XML layout params are not
            // resolved against the list.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.plugitem, null);
            holder = new PlugsItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            try {
                holder = (PlugsItemViewHolder) convertView.getTag();
            } catch (Exception e) {
                holder = null;
                e.printStackTrace();
            }
        }


        holder.plugitemName.setLocalText(data.get(section).get(position).getName());

        // An empty or null description falls back to the localized name, an underscore and the
        // plug id. For example, a name resolving to Plug with id 12 shows Plug_12.
        if (!TextUtils.isEmpty(data.get(section).get(position).getDescription())) {
            holder.plugitemDescription.setText(data.get(section).get(position).getDescription());
        } else {
            StringBuffer id = new StringBuffer();
            id.append(StringResUtils.getLocalizedString(data.get(section).get(position).getName()));
            id.append("_");
            id.append(data.get(section).get(position).getPlugId());
            holder.plugitemDescription.setText(id.toString());
        }

        holder.plugitemSwitch.setOn(data.get(section).get(position).getIsOpen());

        // A new listener is attached on every bind, so a recycled row's switch carries this row's
        // section and position rather than those of the row it showed last.
        holder.plugitemSwitch.setOnSwitchStateChangeListener(new PlugSwitchListener(this, section, position));

        holder.plugitemIcon.setImageResource(data.get(section).get(position).getIcon());


        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        PlugHeaderViewHolder holder;
        if (convertView == null) {
            holder = new PlugHeaderViewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.homearm_list_section_header, null);
            holder.headerView = (LocalTextView) convertView.findViewById(R.id.homarm_list_header_name);
            convertView.setTag(holder);

        } else {
            try {
                holder = (PlugHeaderViewHolder) convertView.getTag();
            } catch (Exception e) {
                holder = null;
                e.printStackTrace();
            }
        }

        if (showHeaders) {
            // The first plug decides the label for the whole section, so a section must be
            // non-empty, and it should hold a single kind of plug for the header to read right.
            if (!data.get(section).get(0).isThirdpartyData()) {
                holder.headerView.setLocalText(mActivity.getResources().getString(R.string.offical_plugin));
            } else {
                holder.headerView.setLocalText(mActivity.getResources().getString(R.string.device_managent_other_plugin));
            }
            holder.headerView.setVisibility(View.VISIBLE);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
