/*
 * Feeds a grid with one cell per SmartPlugsData entry, padding the cell count to an even number
 * with blank cells. getView inflates a cell once, keeps its ViewHolder in the view's tag and
 * refills it on each reuse. It picks a spinning loading icon, an on icon or an off icon from the
 * entry's state. The editMode flag applies to every cell: it dims the icon and name and shows the
 * edit icon. remove and changeName edit the list the caller passed in, then ask the grid to
 * redraw.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;

import com.syvazo.model.SmartPlugsData;
import com.syvazo.nova.R;

import java.util.ArrayList;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.syvazo.ui.LocalTextView;

public class SmartPlugsGridItem extends BaseAdapter {

    /**
     * Held by reference, not copied. Removals and renames made here are seen by the caller that
     * owns the list, and the caller's changes show up here on the next redraw.
     */
    private ArrayList<SmartPlugsData> plugList;

    private Activity mActivity;

    private boolean editMode = false;

    public SmartPlugsGridItem(Activity mActivity, ArrayList<SmartPlugsData> plugList) {
        this.mActivity = mActivity;
        this.plugList = plugList;
    }

    /**
     * Worked example: 5 plugs gives 5 % 2 = 1, so 5 + (2 - 1) = 6 cells, the sixth one blank. 4
     * plugs stay 4, and an empty list gives 0.
     */
    @Override
    public int getCount() {
        // Pad an odd count up to an even one so the last grid row is filled with blank cells
        return plugList.size() % 2 != 0 ? plugList.size() + (2 - plugList.size() % 2) : plugList.size();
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
        // A new cell is inflated without a parent and tagged with its holder. A recycled cell
        // brings its holder back from the tag, so the view lookups run only once per cell.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.smart_plugin_grid_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Positions at or past the list size are the padding cells. INVISIBLE keeps their space in
        // the grid. The animation is cleared because a recycled cell may still be spinning from a
        // loading entry.
        if (position >= plugList.size()) {
            holder.mainSectionIcon.clearAnimation();
            holder.mainSectionName.setVisibility(View.INVISIBLE);
            holder.mainSectionIcon.setVisibility(View.INVISIBLE);
            holder.mainSectionStatus.setVisibility(View.INVISIBLE);
            holder.smartPluginEdit.setVisibility(View.GONE);
        } else {
            // Visibility is reset on every pass because a recycled cell may have been a blank
            // padding cell before.
            holder.mainSectionName.setVisibility(View.VISIBLE);
            holder.mainSectionIcon.setVisibility(View.VISIBLE);
            holder.mainSectionStatus.setVisibility(View.VISIBLE);
            // In edit mode the icon and name drop to 40% opacity and the edit icon is shown. Both
            // branches set alpha, so a recycled cell does not keep the other mode's look.
            if (editMode) {
                holder.smartPluginEdit.setVisibility(View.VISIBLE);
                holder.mainSectionIcon.setAlpha(0.4f);
                holder.mainSectionName.setAlpha(0.4f);
            } else {
                holder.smartPluginEdit.setVisibility(View.GONE);
                holder.mainSectionIcon.setAlpha(1.0f);
                holder.mainSectionName.setAlpha(1.0f);
            }

            holder.mainSectionName.setText(plugList.get(position).getName());

            // Loading takes priority over the on/off state: a loading entry shows the rotating
            // loading drawable whatever getIsOpen returns.
            if (plugList.get(position).isLoading()) {
                holder.mainSectionIcon.setImageResource(R.drawable.icon_main_btn_loading);
                Animation rotationAnimation = AnimationUtils.loadAnimation(mActivity,
                        R.anim.rotation);
                // The linear interpolator makes the icon turn at a constant rate.
                LinearInterpolator lin = new LinearInterpolator();
                rotationAnimation.setInterpolator(lin);
                holder.mainSectionIcon.startAnimation(rotationAnimation);
            } else if (plugList.get(position).getIsOpen()) {
                // Clearing first stops a spin left over from when this recycled cell showed a
                // loading entry.
                holder.mainSectionIcon.clearAnimation();
                holder.mainSectionStatus.setLocalText(mActivity.getResources().getString(R.string.smart_plugin_on));
                holder.mainSectionIcon.setImageResource(R.drawable.icon_main_switch_on);
            } else {
                holder.mainSectionIcon.clearAnimation();
                holder.mainSectionStatus.setLocalText(mActivity.getResources().getString(R.string.smart_plugin_off));
                holder.mainSectionIcon.setImageResource(R.drawable.icon_main_switch_off);
            }
        }
        return convertView;
    }

    /**
     * A null list or an out-of-range position is ignored, with no redraw. A valid removal shifts
     * later entries down by one before the grid refreshes.
     */
    public void remove(int position) {
        if (plugList != null && position >= 0 && position < plugList.size()) {
            plugList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * There is no bounds check: the position must exist in the list, otherwise ArrayList.get
     * throws IndexOutOfBoundsException.
     */
    public void changeName(int position, String name) {
        plugList.get(position).setName(name);
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag. Cells pick it up the next time getView runs, for example after
     * notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Holds the four cell views, found once by ButterKnife.bind, so getView can refill a recycled
     * cell without searching it again.
     */
    static class ViewHolder {
        @BindView(R.id.main_section_icon)
        ImageView mainSectionIcon;
        @BindView(R.id.smart_plugin_edit)
        ImageView smartPluginEdit;
        @BindView(R.id.main_section_status)
        LocalTextView mainSectionStatus;
        @BindView(R.id.main_section_name)
        TextView mainSectionName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
