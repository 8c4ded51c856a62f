/*
 * On tab selection, moves the setting pager to the same page and, when a device is loaded, posts
 * TuyaLightSwitchChangeEvent(true) on the default EventBus. If data point "1" shows the light is
 * on, it then publishes data point "2" as "colour" for tab 0 or "white" for any other tab. A light
 * that is off only gets the page change and the event.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.TuyaLightSwitchChangeEvent;
import com.syvazo.util.Logger;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tuya.smart.sdk.TuyaUser;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class TuyaLightTabSelectListener implements OnTabSelectListener {
    final TuyaLightNewSettingfragment settingFragment;

    TuyaLightTabSelectListener(TuyaLightNewSettingfragment settingfragment) {
        this.settingFragment = settingfragment;
    }

    @Override
    public void onTabSelect(int position) {
        settingFragment.setttingViewpager.setCurrentItem(position);
        // Without a deviceBean no device state can be read, so only the page changes.
        if (settingFragment.deviceBean == null) {
            return;
        }
        EventBus.getDefault().post(new TuyaLightSwitchChangeEvent(true));
        boolean isTurnOnDevice;
        Map<String, Object> datapoint = TuyaUser.getDeviceInstance().getDps(settingFragment.deviceBean.getDevId());
        // Data point "1" is the on/off state and is unboxed directly, so it must be present.
        if (!(boolean) datapoint.get("1")) {
            isTurnOnDevice = false;
            Logger.d(settingFragment.TAG, "IsOff");
        } else {
            isTurnOnDevice = true;
        }
        if (isTurnOnDevice) {
            String json = "";
            if (position == 0) {
                json = "{\"2\": \"colour\"}";
            } else {
                json = "{\"2\": \"white\"}";
            }
            // The publish goes through the fragment's existing tuyaDevice rather than a new
            // instance.
            settingFragment.tuyaDevice.publishDps(json, new TuyaLightTabPublishCallback(TuyaLightTabSelectListener.this));
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}
