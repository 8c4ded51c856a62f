/*
 * Shows devices as one list that mixes section headers with device rows, each row having a
 * checkbox for its selection. getItemViewType splits entries by isHeader so the widget recycles
 * the two layouts separately, and getView binds the matching one. On other devices' rows a touch
 * sets checkboxTouched, and the check change that follows either switches the main activity to
 * that device or reports the position through the callback. The current device's checkbox consumes
 * touches and only reports taps.
 */
package com.syvazo.module.settting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvazo.model.DeviceListData;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.user.UserManager;

import java.util.ArrayList;

public class MyDeviceListAdapter extends BaseAdapter {

    Activity mActivity;
    ArrayList<DeviceListData> deviceList;
    // Set on a user touch so that check changes made by setChecked are ignored
    boolean checkboxTouched = false;
    /**
     * Stays null until setCallBack is called; each use is null-checked, so taps before then are
     * not reported.
     */
    OnCurrentDeviceClickListener callBack;

    public MyDeviceListAdapter(Activity mActivity, ArrayList<DeviceListData> data) {
        this.mActivity = mActivity;
        this.deviceList = data;
    }

    @Override
    public int getViewTypeCount() {

        return 2;

    }

    @Override
    public int getItemViewType(int position) {

        // Must stay in 0..getViewTypeCount()-1: a header entry gives 0, any other entry gives 1.
        return deviceList.get(position).isHeader() ? 0 : 1;

    }

    @Override
    public int getCount() {
        if (deviceList != null) {
            return deviceList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        int type = getItemViewType(position);

        if (type == 0) {
            HeaderViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.my_device_item_header, null);
                holder = new HeaderViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                try {
                    holder = (HeaderViewHolder) convertView.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.myDeviceItemHeader.setLocalText(deviceList.get(position).getName());


        } else {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.my_device_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                try {
                    holder = (ViewHolder) convertView.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clearing the flag before setChecked means that restoring the stored selection on a
            // reused row, which can fire that row's still-attached listener, is not taken as a
            // user tap.
            checkboxTouched = false;
            holder.myDeviceItemCheckbox.setChecked(deviceList.get(position).isSelect());

            holder.myDeviceItemName.setText(deviceList.get(position).getName());
            // Listeners are chosen anew on each bind, since a recycled row may have belonged to
            // the current device or to another one.
            if (!UserManager.getInstance().getCurrentDeviceId().equals(deviceList.get(position).getId())) {

                holder.myDeviceItemCheckbox.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Returning false lets the checkbox still handle the touch and toggle,
                        // while the flag marks the next check change as made by the user.
                        checkboxTouched = true;
                        return false;
                    }
                });

                holder.myDeviceItemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (checkboxTouched) {
                            checkboxTouched = false;
                            // Checking another device's box clears the common fragments and
                            // switches to it; unchecking goes to the callback instead. mActivity
                            // must be a MainActivity for these casts.
                            if (b && !UserManager.getInstance().getCurrentDeviceId().equals(deviceList.get(position).getId())) {
                                ((MainActivity) mActivity).removeAllCommonFragment();
                                ((MainActivity) mActivity).toChangeDeviceById(deviceList.get(position).getId());
                            } else {
                                if (callBack != null) {
                                    callBack.onCurrentDeviceClick(position);
                                }
                            }
                        }
                    }
                });
            } else {
                // Drops any listener left on a recycled row so it cannot react to this device's
                // checkbox.
                holder.myDeviceItemCheckbox.setOnCheckedChangeListener(null);
                holder.myDeviceItemCheckbox.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        if (callBack != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            callBack.onCurrentDeviceClick(position);
                        }

                        // Returning true consumes the touch, so the current device's checkbox
                        // never toggles. The callback runs once per tap, on the up event.
                        return true;
                    }
                });
            }

        }
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.my_device_item_checkbox)
        CheckBox myDeviceItemCheckbox;
        @BindView(R.id.my_device_item_name)
        TextView myDeviceItemName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder {
        @BindView(R.id.my_device_item_header)
        LocalTextView myDeviceItemHeader;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void remove(int pos) {
        if (deviceList != null) {
            // Out-of-range positions are ignored; header entries are removed like device rows, as
            // isHeader is not checked.
            if (pos >= 0 && pos < deviceList.size()) {
                deviceList.remove(pos);
                notifyDataSetChanged();
            }
        }
    }

    public void setCallBack(OnCurrentDeviceClickListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the list position when the current device's row is tapped or when the user unchecks
     * another device's box.
     */
    public interface OnCurrentDeviceClickListener {
        void onCurrentDeviceClick(int pos);
    }
}
