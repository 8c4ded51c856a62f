package com.syvazo.module.settting.adapter;

import android.widget.CompoundButton;

import com.syvazo.model.DeviceListData;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.util.UserDeviceCache;

class DeviceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MyDeviceListAdapter adapter;
    private final int position;


    DeviceCheckedChangeListener(MyDeviceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only acts after a touch has set selectMode. The flag is cleared at once, so one touch
        // allows one change.
        if(this.adapter.selectMode) {
            this.adapter.selectMode = false;
            // Checking a device other than the current one closes all common fragments and
            // switches to it. Unchecking, or checking the current device, goes to the callback.
            if(isChecked && !UserDeviceCache.getInstance().getCurrentDeviceId().equals(((DeviceListData)this.adapter.deviceList.get(this.position)).getId())) {
                ((MainActivity)this.adapter.mActivity).removeAllCommonFragment();
                ((MainActivity)this.adapter.mActivity).toChangeDeviceById(((DeviceListData)this.adapter.deviceList.get(this.position)).getId());
            } else {
                // The callback is optional. Without it, this branch does nothing.
                if(this.adapter.callBack != null) {
                    this.adapter.callBack.onCurrentDeviceClick(this.position);
                }
            }
        }

    }
}
