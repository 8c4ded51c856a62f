package com.syvazo.module.settting.ui;

import com.syvazo.ui.OnStateSwitchedListener;

/**
 * Only records the push toggle. The contact item takes it after a successful save.
 */
class PushSwitchListener2 implements OnStateSwitchedListener {
    final ContactsPushSettingFragment fragment;

    PushSwitchListener2(ContactsPushSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean state) {
        fragment.pushEnabled = state;
    }
}
