/*
 * Acts on a device row's checkbox only when a touch came just before the change, so check changes
 * made without a touch, such as setChecked from code, are ignored. Checking a device other than
 * the current one clears the common fragments and switches the main activity to that device. Any
 * other change is passed to the adapter's callback with this row's position.
 */
package com.syvazo.module.settting.adapter;

import android.widget.CompoundButton;

import com.syvazo.module.main.view.MainActivity;
import com.syvazo.user.UserManager;

class DeviceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MyDeviceListAdapter adapter;
    private final int position;


    DeviceCheckedChangeListener(MyDeviceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only acts after a touch has set checkboxTouched. The flag is cleared at once, so one touch
        // allows one change.
        if(this.adapter.checkboxTouched) {
            this.adapter.checkboxTouched = false;
            // Unchecking, or checking the device that is already current, falls through to the
            // callback branch.
            if(isChecked && !UserManager.getInstance().getCurrentDeviceId().equals(this.adapter.deviceList.get(this.position).getId())) {
                ((MainActivity)this.adapter.mActivity).removeAllCommonFragment();
                ((MainActivity)this.adapter.mActivity).toChangeDeviceById(this.adapter.deviceList.get(this.position).getId());
            } else {
                // The callback may be null, and then the change has no further effect.
                if(this.adapter.callBack != null) {
                    this.adapter.callBack.onCurrentDeviceClick(this.position);
                }
            }
        }

    }
}
