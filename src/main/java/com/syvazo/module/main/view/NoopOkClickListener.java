/*
 * OkClickListener whose onOkClick is empty, so pressing OK starts no extra work in this fragment.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.OkClickListener;

class NoopOkClickListener implements OkClickListener {
    final MainMiddleFragment fragment;

    NoopOkClickListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
    }
}
