/*
 * Fills the DNS field with the router text when the DNS field gains focus, but only if that text
 * passes DensityUtil.isIP.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import com.syvazo.util.DensityUtil;

class LanDnsFocusListener implements View.OnFocusChangeListener {
    final APStepThreeLanFragment fragment;

    LanDnsFocusListener(APStepThreeLanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus, or a router entry that fails isIP, leaves any DNS value already typed as
        // it is.
        if (hasFocus && DensityUtil.isIP(this.fragment.apStepLanRouter.getText().toString())) {
            this.fragment.apStepLanDns.setText(this.fragment.apStepLanRouter.getText().toString());
        }

    }
}
