/*
 * Backs a list of selectable titles. Each row shows an item's title, a mark when the item is
 * selected, and a divider below every row except the last. A row view is inflated only when none
 * is offered for reuse; its ViewHolder, filled by ButterKnife, is kept in the view's tag and read
 * back on reuse. The list is held by reference, and setData swaps it without notifying the list,
 * so the caller must trigger a redraw afterwards.
 */
package com.syvazo.module.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syvazo.nova.R;

import java.util.ArrayList;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class GroupAdapter extends BaseAdapter {
    private Activity mActivity;
    private ArrayList<SelectableTitleItem> data;

    public GroupAdapter(Activity activity, ArrayList<SelectableTitleItem> data) {
        this.mActivity = activity;
        this.data = data;
    }

    public ArrayList<SelectableTitleItem> getData() {
        return data;
    }

    public void setData(ArrayList data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not asked for any position.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        // Returns null for every position, and getItemId returns 0; items are read through getData
        // instead.
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            view = inflater.inflate(R.layout.group_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            try {
                // A reused view carries the ViewHolder that was stored in its tag when it was
                // first inflated.
                holder = (ViewHolder) view.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        holder.groupListTitle.setText(data.get(index).getTitle());

        if (data.get(index).isSelect()) {
            holder.groupListSelect.setVisibility(View.VISIBLE);
        } else {
            holder.groupListSelect.setVisibility(View.INVISIBLE);
        }
        // Example: with 3 items only index 2 hides its divider, and indexes 0 and 1 show it, so no
        // line trails the last row.
        if (index == data.size() - 1) {
            holder.groupListLine.setVisibility(View.GONE);
        }else {
            holder.groupListLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * The annotated fields are filled by the generated binding class when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.group_list_title)
        TextView groupListTitle;
        @BindView(R.id.group_list_select)
        ImageView groupListSelect;
        @BindView(R.id.group_list_line)
        View groupListLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
