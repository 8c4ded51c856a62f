/*
 * Lists strings and marks as selected every row whose text equals the index string, drawing a
 * check at the right of that row's text. Rows are inflated once and reused through a ViewHolder in
 * their tag. index is a value, not a position, and can be set through the public field or through
 * setIndex. remove edits the caller's list in place and redraws.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.nova.R;

import java.util.ArrayList;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class TimePhoneZoneAdapter extends BaseAdapter {
    private ArrayList<String> dataList;
    private Activity mActivity;
    /**
     * Compared with equals against each entry. Null or empty means no row is marked, and if
     * several entries equal it, all of them are marked.
     */
    public String index;

    public TimePhoneZoneAdapter(Activity mActivity, ArrayList<String> dataList) {
        this.mActivity = mActivity;
        this.dataList = dataList;

    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Only stores the value. Rows update on the next getView, for example after
     * notifyDataSetChanged.
     */
    public void setIndex(String index) {
        this.index = index;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.choose_phone_zone_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = null;
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        holder.choosePhoneZoneText.setText(dataList.get(position));
        // Mark the currently selected entry with a check drawable
        if (!TextUtils.isEmpty(index)) {
            // Example: with entries A, B, C and index B, only position 1 gets the check, and the
            // other rows have their drawables cleared.
            if (dataList.get(position).equals(index)) {
                holder.choosePhoneZoneText.setCompoundDrawablesWithIntrinsicBounds(null, null, mActivity.getResources().getDrawable(R.drawable.btn_define_setting_select), null);
            } else {
                // Clearing is needed on non-matching rows because a recycled row may still carry
                // the check from the entry it showed before.
                holder.choosePhoneZoneText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            holder.choosePhoneZoneText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        return convertView;
    }

    public void remove(int position) {
        if (dataList != null && position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.choose_phone_zone_text)
        TextView choosePhoneZoneText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
