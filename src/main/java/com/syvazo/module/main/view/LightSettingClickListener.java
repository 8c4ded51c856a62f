package com.syvazo.module.main.view;

import com.syvazo.module.main.adapter.ItemClickListener;
import com.syvazo.module.settting.ui.TuyaLightNewSettingfragment;

class LightSettingClickListener implements ItemClickListener {
    final MainMiddleFragment fragment;

    LightSettingClickListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(String productId, String deviceId) {
        this.fragment.getDelegateActivity().addCommonFragment(TuyaLightNewSettingfragment.newInstance(productId, deviceId));
    }
}
