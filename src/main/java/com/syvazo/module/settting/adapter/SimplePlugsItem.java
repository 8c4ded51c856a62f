/*
 * Plain list adapter that shows each plug's name, with a divider under every row except the last.
 * Rows are recycled through a holder kept in the view's tag. remove and changeName edit the shared
 * list in place and then ask the list to redraw.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.model.PlugsData;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;

import java.util.ArrayList;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class SimplePlugsItem extends BaseAdapter {
    private ArrayList<PlugsData> plugs;
    private Activity mActivity;

    public SimplePlugsItem(Activity activity, ArrayList<PlugsData> arrayList) {
        mActivity = activity;
        plugs = arrayList;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.simple_plugitem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            try {
                viewHolder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewHolder.plugitemName.setText(plugs.get(position).getName());
        // The last row hides its divider. Both branches set the same padding, right from
        // dip2px(10) and bottom from dip2px(5), with left and top at 0, so a recycled view does
        // not keep other padding.
        if (position == plugs.size() - 1) {
        	viewHolder.plugitemLine.setVisibility(View.GONE);
        	viewHolder.plugitemName.setPadding(0, 0, DensityUtil.dip2px(mActivity,10),  DensityUtil.dip2px(mActivity,5));
        } else {
        	viewHolder.plugitemLine.setVisibility(View.VISIBLE);
        	viewHolder.plugitemName.setPadding(0, 0, DensityUtil.dip2px(mActivity,10),  DensityUtil.dip2px(mActivity,5));
        }
        return convertView;
    }

    public void remove(int pos) {
        // Accepts 0 <= pos < size; an out-of-range position or a null list does nothing.
        if (plugs != null && pos >= 0 && pos < plugs.size()) {
            plugs.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the name, which is the field the rows display; pos must be a valid index.
     */
    public void changeName(int pos, String name) {
        plugs.get(pos).setName(name);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.plugitem_name)
        TextView plugitemName;
        @BindView(R.id.plugitem_line)
        View plugitemLine;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
