/*
 * Shows a list of strings, each passed through StringResUtils.getLocalizedString before display,
 * with a divider under every row except the last. Rows are inflated once and reused through a
 * ViewHolder in the view's tag. getData and setData expose and replace the list reference itself.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

import java.util.ArrayList;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class TiggleDeviceAdapter extends BaseAdapter {
    private ArrayList<String> dataList;
    private Activity mActivity;

    public TiggleDeviceAdapter(Activity mActivity, ArrayList<String> dataList) {
        this.mActivity = mActivity;
        this.dataList = dataList;

    }

    public ArrayList<String> getData() {
        return dataList;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged. Visible rows keep their old content
     * until the caller triggers a redraw.
     */
    public void setData(ArrayList dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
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
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.tiggle_list_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.tiggleListTitle.setText(StringResUtils.getLocalizedString(dataList.get(position)));

        // The last row has no divider line
        if (position == dataList.size() - 1) {
            holder.tiggleListLine.setVisibility(View.GONE);
        } else {
            // The divider is made visible explicitly because rows are recycled. With 3 entries,
            // position 2 hides it, and that same row could later be reused for position 0.
            holder.tiggleListLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tiggle_list_title)
        TextView tiggleListTitle;
        @BindView(R.id.tiggle_list_line)
        View tiggleListLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
