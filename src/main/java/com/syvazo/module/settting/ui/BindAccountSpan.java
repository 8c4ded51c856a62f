/*
 * Clickable text span for DeviceSettingFragment that is drawn as a blue underlined link and, when
 * tapped, opens BindAccountFragment through the fragment's delegate activity.
 */
package com.syvazo.module.settting.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syvazo.nova.R;

class BindAccountSpan extends ClickableSpan {
    final DeviceSettingFragment fragment;

    BindAccountSpan(DeviceSettingFragment deviceSettingFragment) {
        this.fragment = deviceSettingFragment;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link styling is applied first, so the colour and underline set next override
        // it.
        super.updateDrawState(ds);
        ds.setColor(this.fragment.getResources().getColor(R.color.text_blue_1));
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View view) {
        this.fragment.getDelegateActivity().addCommonFragment(BindAccountFragment.newInstance());
    }
}
