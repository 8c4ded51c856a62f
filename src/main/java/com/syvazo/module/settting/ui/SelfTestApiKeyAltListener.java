package com.syvazo.module.settting.ui;

import com.syvazo.util.PreferenceUtils;

class SelfTestApiKeyAltListener  implements EditTextDialogCallback{
    final SelfTestFragment fragment;

    SelfTestApiKeyAltListener(SelfTestFragment fragment){
        this.fragment = fragment;
    }


    /**
     * Writes the same "apikey" preference key as SelfTestApiKeyListener.
     */
    @Override
    public void onOkClick(EditTextDialog dialog, String host) {
        PreferenceUtils.Put("apikey", host);
    }
}
