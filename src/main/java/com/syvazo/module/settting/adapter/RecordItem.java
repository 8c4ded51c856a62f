/*
 * Sectioned list adapter for recordings. A map from section index to a list of RecordData supplies
 * the rows, and the section index alone picks the header label. Each row shows either a recording,
 * with its date, time and a seen or unseen look, or a placeholder when the entry has no file. Row
 * and header views are both recycled through a holder kept in the view's tag. The map is read
 * directly on every call.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvazo.model.RecordData;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.SectionAdapter;
import com.syvazo.util.StringResUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;

public class RecordItem extends SectionAdapter {
    /**
     * Keyed by section index. Each key from 0 to size()-1 must hold a list, because
     * getCountForSection and getItemView call get(section) and then size() or get(position) on the
     * result.
     */
    private HashMap<Integer, ArrayList<RecordData>> records;

    private Activity mActivity;
    /**
     * Row backgrounds alternate by position: position % 2 gives index 0 for even rows and 1 for
     * odd rows, so rows 0, 1 and 2 get BG_1, BG_2 and BG_1.
     */
    private int[] backgroundColors = new int[]{R.color.colorMainFragmentListViewItemBG_1,
            R.color.colorMainFragmentListViewItemBG_2};

    public RecordItem(Activity activity, HashMap<Integer, ArrayList<RecordData>> arrayList) {
        mActivity = activity;
        records = arrayList;
    }


    /**
     * Rows read the map directly, so no item object or id is exposed here.
     */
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
        return records.size();
    }

    @Override
    public int getCountForSection(int section) {
        return records == null ? 0 : records.get(section).size();
    }

    public HashMap<Integer, ArrayList<RecordData>> getList() {
        return records;
    }

    /**
     * Only swaps the reference; nothing here refreshes the list.
     */
    public void setList(HashMap<Integer, ArrayList<RecordData>> list) {
        this.records = list;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent. The holder built next looks up the six views once and is
            // stored as the tag, so recycled views skip those lookups.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.record_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            try {
                viewHolder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A non-null file marks a real recording; any other entry is shown as the no-record
        // placeholder.
        if (records.get(section).get(position).getFile() != null) {
            viewHolder.itemBackground.setBackgroundColor(mActivity.getResources().getColor(backgroundColors[position % backgroundColors.length]));
            viewHolder.recordItemText.setText(StringResUtils.getLocalizedString(mActivity.getResources().getString(R.string.record_motionhint)));
            // The long is boxed and formatted as milliseconds since the epoch, in the default time
            // zone. For example, 0 gives 1970-01-01 and 00:00:00 when that zone is UTC.
            long time = records.get(section).get(position).getTime();
            SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            //把时间戳转换成时间
            String day = formatter1.format(time);
            String hms = formatter2.format(time);
            viewHolder.recordDay.setText(day);
            viewHolder.recordTime.setText(hms);
            // Restores the three views that the placeholder branch hides, in case this view was
            // recycled from such a row.
            viewHolder.recordTime.setVisibility(View.VISIBLE);
            viewHolder.recordDay.setVisibility(View.VISIBLE);
            viewHolder.recordNor.setVisibility(View.VISIBLE);
            // Unseen entries get the unseen icon and blue time text at full opacity; seen entries
            // get the seen icon and white time text at 0.6 alpha.
            if (!records.get(section).get(position).isClick()) {
                viewHolder.recordIcon.setImageResource(R.drawable.icon_ipc_video_list_unseen);
                viewHolder.recordTime.setTextColor(mActivity.getResources().getColor(R.color.text_blue_1));
                viewHolder.recordTime.setAlpha(1f);
            } else {
                viewHolder.recordIcon.setImageResource(R.drawable.icon_ipc_video_list_seen);
                viewHolder.recordTime.setTextColor(mActivity.getResources().getColor(R.color.white));
                viewHolder.recordTime.setAlpha(0.6f);
            }
        } else {
            viewHolder.recordItemText.setText(StringResUtils.getLocalizedString(mActivity.getResources().getString(R.string.record_empty)));
            // Time, day and the trailing icon are removed from layout (GONE), not just hidden.
            viewHolder.recordTime.setVisibility(View.GONE);
            viewHolder.recordDay.setVisibility(View.GONE);
            viewHolder.recordNor.setVisibility(View.GONE);
            viewHolder.recordIcon.setImageResource(R.drawable.icon_ipc_video_list_norecord);
        }
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        RecordHeaderViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new RecordHeaderViewHolder();
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.record_item_header, null);
            viewHolder.headerView = (LocalTextView) convertView.findViewById(R.id.record_header);
            convertView.setTag(viewHolder);
        } else {
            try {
                viewHolder = (RecordHeaderViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sections 0 to 5 each map to one header string. Any other index sets no text, so the view
        // keeps its layout text or, if it was recycled, its previous label.
        if (section == 0) {
            viewHolder.headerView.setLocalText(mActivity.getResources().getString(R.string.record_one_hour));
        } else if (section == 1) {
            viewHolder.headerView.setLocalText(mActivity.getResources().getString(R.string.record_three_hour));
        } else if (section == 2) {
            viewHolder.headerView.setLocalText(mActivity.getResources().getString(R.string.record_six_hour));
        } else if (section == 3) {
            viewHolder.headerView.setLocalText(mActivity.getResources().getString(R.string.record_one_day));
        } else if (section == 4) {
            viewHolder.headerView.setLocalText(mActivity.getResources().getString(R.string.record_three_day));
        } else if (section == 5) {
            viewHolder.headerView.setLocalText(mActivity.getResources().getString(R.string.record_more));
        }

        return convertView;
    }

    /**
     * Its constructor binds all six views through the generated binding.
     */
    static class ViewHolder {
        @BindView(R.id.record_nor)
        ImageView recordNor;
        @BindView(R.id.record_item_background)
        RelativeLayout itemBackground;
        @BindView(R.id.record_icon)
        ImageView recordIcon;
        @BindView(R.id.record_item_text)
        TextView recordItemText;
        @BindView(R.id.record_time)
        TextView recordTime;
        @BindView(R.id.record_day)
        TextView recordDay;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
