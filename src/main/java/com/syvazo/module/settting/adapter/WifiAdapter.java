/*
 * Lists Wi-Fi entries given as strings, one text row each, in the order of the caller's list.
 * getView reuses rows through a tagged ViewHolder. The last row drops its arrow icon and divider
 * line, while every other row shows both. remove deletes an entry and redraws.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.nova.R;

import java.util.ArrayList;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class WifiAdapter extends BaseAdapter {

    private Activity mActivity;
    private ArrayList<String> items;

    public WifiAdapter(Activity activity, ArrayList<String> items) {
        mActivity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing, so getView is never asked for a row in
        // that case.
        return items != null ? items.size() : 0;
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
            LayoutInflater inflate = LayoutInflater.from(mActivity);
            convertView = inflate.inflate(R.layout.wifi_select_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.apStepThreeWifiItemText.setText(items.get(position));
        // Every bind sets both the drawable and the line, so a reused row that was once last gets
        // its arrow and divider back. With 3 items, only row 2 is bare.
        if (position == items.size() - 1) {
            holder.apStepThreeWifiItemText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.apStepThreeWifiLine.setVisibility(View.GONE);
        } else {
            holder.apStepThreeWifiItemText.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getResources().getDrawable(R.drawable.btn_device_setting_arrow), null);
            holder.apStepThreeWifiLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * A null list or a bad position is ignored; after a removal the new last row loses its arrow
     * on the next redraw.
     */
    public void remove(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.ap_step_three_wifi_item_text)
        TextView apStepThreeWifiItemText;
        @BindView(R.id.ap_step_three_wifi_line)
        View apStepThreeWifiLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
