/*
 * Feeds a two-column grid from a list of TuyaItem objects. getView reuses cells through a tagged
 * ViewHolder and hides the padding cells past the end of the list. For each real cell it picks the
 * icon, status text and alpha from the item's type, from whether the item is a plug, and from the
 * edit-mode flag. The colour button appears only for non-plug items and only when the current
 * user's permission value is 30. remove and changeName edit the shared list and redraw at once.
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

import com.syvazo.model.TuyaItem;
import com.syvazo.nova.R;
import com.syvazo.util.Logger;
import com.syvazo.user.UserManager;

import java.util.ArrayList;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.syvazo.ui.LocalTextView;

public class TuyaPluginGridItem extends BaseAdapter {

    /**
     * Read by getView on each bind; setEditMode alone does not redraw.
     */
    private boolean editMode = false;
    /**
     * This is the caller's own list, not a copy, so remove and changeName change it in place.
     */
    ArrayList<TuyaItem> items;
    private Activity mActivity;
    /**
     * Set through setOnClickBtnColorChangeListener; the per-cell listener built in getView
     * receives this adapter and the cell position.
     */
    public TuyaItemClickListener onClickBtnColorChangeListener;


    public TuyaPluginGridItem(Activity activity, ArrayList<TuyaItem> tuyaItems) {
        mActivity = activity;
        items = tuyaItems;
    }

    /**
     * Example: 5 items give 5 + (2 - 1) = 6 cells, the sixth left blank; 4 items stay 4; an empty
     * list gives 0.
     */
    @Override
    public int getCount() {
        // Pad to an even count so the two-column grid is always filled
        return items.size() % 2 != 0
                ? items.size() + (2 - items.size() % 2)
                : items.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads items by position directly, so this returns null and getItemId returns 0
        // for every row.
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
            // Inflated without a parent, so the inflater does not apply the layout params of the
            // cell's root.
            convertView = inflate.inflate(R.layout.smart_plugin_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For padding cells from getCount, everything is hidden and any rotation is stopped, since
        // a reused cell may still carry a loading animation.
        if (position >= items.size()) {
            holder.mainSectionIcon.clearAnimation();
            holder.mainSectionName.setVisibility(View.INVISIBLE);
            holder.mainSectionIcon.setVisibility(View.INVISIBLE);
            holder.mainSectionStatus.setVisibility(View.INVISIBLE);
            holder.smartPluginEdit.setVisibility(View.GONE);
            setBtnColorChangeVisible(holder, false);
        } else {
            holder.mainSectionName.setVisibility(View.VISIBLE);
            holder.mainSectionIcon.setVisibility(View.VISIBLE);
            holder.mainSectionStatus.setVisibility(View.VISIBLE);
            // Edit mode dims the icon and name to 40% and shows the edit marker; normal mode
            // restores full alpha so reused cells do not keep the dimmed look.
            if (editMode) {
                holder.smartPluginEdit.setVisibility(View.VISIBLE);
                holder.mainSectionIcon.setAlpha(0.4f);
                holder.mainSectionName.setAlpha(0.4f);
            } else {
                holder.smartPluginEdit.setVisibility(View.GONE);
                holder.mainSectionIcon.setAlpha(1);
                holder.mainSectionName.setAlpha(1);
            }
            holder.mainSectionName.setText(items.get(position).getName());
            // A new listener is attached on every bind, so a reused cell reports its current
            // position and not the one it was first built for.
            holder.btnColorChange.setOnClickListener(new TuyaColorChangeClickListener(this, position));
            // Loading items get a spinning loading icon whatever their kind; the colour button
            // still follows the plug check.
            if (items.get(position).getType() == TuyaItem.TUYA_SMARTPLUGIN_LOADING) {
                holder.mainSectionIcon.setImageResource(R.drawable.icon_main_btn_loading);
                Animation rotaAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.rotation);
                LinearInterpolator lin = new LinearInterpolator();
                rotaAnimation.setInterpolator(lin);
                holder.mainSectionIcon.startAnimation(rotaAnimation);
                if (!items.get(position).isTuyaSmartPlugin()) {
                    setBtnColorChangeVisible(holder, true);
                } else {
                    setBtnColorChangeVisible(holder, false);
                }
            } else {
                // Plug items show switch icons and never the colour button; all other items show
                // bulb icons and may show it.
                if (items.get(position).isTuyaSmartPlugin()) {
                    setBtnColorChangeVisible(holder, false);
                    updateSwitchStatus(position, holder);
                } else {
                    setBtnColorChangeVisible(holder, true);
                    updateBulbStatus(position, holder);
                }

            }
        }
        return convertView;
    }

    /**
     * Maps the plug type to text and icon: offline and on have their own branches, and any other
     * type falls through to off. Each branch clears the animation so that a cell that was loading
     * stops spinning.
     */
    private void updateSwitchStatus(int position, ViewHolder holder) {
        if (items.get(position).getType() == TuyaItem.TUYA_SMARTPLUGIN_OFFLINE) {
            holder.mainSectionIcon.clearAnimation();
            holder.mainSectionStatus.setLocalText(mActivity.getResources().getString(R.string.tuya_plugin_offline));
            holder.mainSectionIcon.setImageResource(R.drawable.icon_main_switch_tuya_offline);
        } else if (items.get(position).getType() == TuyaItem.TUYA_SMARTPLUGIN_ON) {//ON
            holder.mainSectionIcon.clearAnimation();
            holder.mainSectionStatus.setLocalText(mActivity.getResources().getString(R.string.smart_plugin_on));
            holder.mainSectionIcon.setImageResource(R.drawable.icon_main_switch_tuya_on);
        } else {
            holder.mainSectionIcon.clearAnimation();
            holder.mainSectionStatus.setLocalText(mActivity.getResources().getString(R.string.smart_plugin_off));
            holder.mainSectionIcon.setImageResource(R.drawable.icon_main_switch_tuya_off);
        }
    }

    /**
     * Bulb types map the same way: LIGHT_OFFLINE, LIGHT_ON, and off for anything else; getView
     * handles the loading type before reaching here.
     */
    private void updateBulbStatus(int position, ViewHolder holder) {
        if (items.get(position).getType() == TuyaItem.LIGHT_OFFLINE) {
            holder.mainSectionIcon.clearAnimation();
            holder.mainSectionStatus.setLocalText(mActivity.getResources().getString(R.string.tuya_plugin_offline));
            holder.mainSectionIcon.setImageResource(R.drawable.icon_main_bulb_tuya_offline);
        } else if (items.get(position).getType() == TuyaItem.LIGHT_ON) {//ON
            holder.mainSectionIcon.clearAnimation();
            holder.mainSectionStatus.setLocalText(mActivity.getResources().getString(R.string.smart_plugin_on));
            holder.mainSectionIcon.setImageResource(R.drawable.icon_main_bulb_tuya_on);
        } else {
            holder.mainSectionIcon.clearAnimation();
            holder.mainSectionStatus.setLocalText(mActivity.getResources().getString(R.string.smart_plugin_off));
            holder.mainSectionIcon.setImageResource(R.drawable.icon_main_bulb_tuya_off);
        }
    }


    public void remove(int position) {
        // A null list or an out-of-range position is ignored rather than throwing; a valid removal
        // shifts later items down one place and redraws.
        if (items != null && position >= 0 && position < items.size()) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Renames in place with no bounds check, so a bad position throws IndexOutOfBoundsException.
     */
    public void changeName(int position, String name) {
        items.get(position).setName(name);
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only stores the flag; notifyDataSetChanged must be called afterwards for visible cells to
     * pick it up.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


    public void setOnClickBtnColorChangeListener(TuyaItemClickListener onClickBtnColorChangeListener) {
        Logger.d("TuyaPluginGridItem", "setOnClickBtnColorChangeListener0");
        this.onClickBtnColorChangeListener = onClickBtnColorChangeListener;
    }

    private void setBtnColorChangeVisible(ViewHolder holder, boolean isVisible) {
        // The user's permission is read on every call through a chain that must not yield null;
        // any value other than 30 hides the button whatever isVisible is.
        if (UserManager.getInstance().getMultiDataEntry().getResult().getPermission() != 30) {
            holder.btnColorChange.setVisibility(View.GONE);
        } else {
            if (isVisible) {
                holder.btnColorChange.setVisibility(View.VISIBLE);
            } else {
                holder.btnColorChange.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds one cell's views; the constructor binds the annotated fields from the inflated view,
     * and getView keeps the holder as the cell's tag for reuse.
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
        @BindView(R.id.btn_color_change)
        ImageView btnColorChange;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
