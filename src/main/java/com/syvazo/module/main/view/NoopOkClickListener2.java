package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.OkClickListener;

class NoopOkClickListener2 implements OkClickListener {
    final MainMiddleFragment fragment;

    NoopOkClickListener2(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
    }
}
