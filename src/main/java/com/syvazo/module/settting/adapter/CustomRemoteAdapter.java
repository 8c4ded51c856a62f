/*
 * Turns a list of smart-plug entries into rows of a name and a checkbox, checking only the row
 * whose id equals the id given at construction. Each getView call inflates or reuses a row and
 * fills it through a ViewHolder kept in the view's tag. It then attaches fresh click listeners
 * that carry the adapter and the row's position.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.nova.R;

import java.util.ArrayList;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class CustomRemoteAdapter extends BaseAdapter {

    private Activity mActivity;

    ArrayList<CategoryPlugsEntry.ResultBean.SmartplugBean> list;

    /**
     * The list is kept by reference, so later changes to it show after notifyDataSetChanged; a
     * null list gives zero rows.
     */
    public CustomRemoteAdapter(Activity activity, ArrayList<CategoryPlugsEntry.ResultBean.SmartplugBean> list, String selectId) {
        mActivity = activity;
        this.list = list;
        this.selectId = selectId;
    }

    String selectId;

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
            // With a null parent the inflater does not apply the layout_ attributes of the item
            // layout's root element.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.custom_remote_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.customRemoteName.setText(list.get(position).getName());
        // Both branches set the checkbox because a reused row still carries the checked state of
        // the row it last showed.
        if (list.get(position).getId().equals(selectId)) {
            holder.customRemoteCheckbox.setChecked(true);
        } else {
            holder.customRemoteCheckbox.setChecked(false);
        }

        // New listeners are set on every bind because a reused row now stands for a different
        // position.
        holder.customRemoteCheckbox.setOnClickListener(new RemoteItemClickListener(this, position));
        holder.customRemoteName.setOnClickListener(new RemoteItemSelectListener(this, position));


        return convertView;
    }

    public String getSelectId() {
        return selectId;
    }

    static class ViewHolder {
        @BindView(R.id.custom_remote_name)
        TextView customRemoteName;
        @BindView(R.id.custom_remote_checkbox)
        CheckBox customRemoteCheckbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
