/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes taps on the
 * edit and back buttons to toEdit and toBack through debouncing click listeners. The bind step
 * runs in the constructor. unbind reverses it by clearing the fields and listeners, and it may be
 * called only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.MainFragmentViewPager;
import com.syvazo.ui.MyTabLayout;

public class TuyaLightNewSettingfragment_ViewBinding implements Unbinder {
    private TuyaLightNewSettingfragment target;

    private View commonBarRightView;
    private View settingBackView;

    public TuyaLightNewSettingfragment_ViewBinding(final TuyaLightNewSettingfragment target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the layout lacks this id, binding fails with a message naming the
        // field and method.
        view = Utils.findRequiredView(source, R.id.common_bar_right, "field 'commonBarRight' and method 'toEdit'");
        target.commonBarRight = Utils.castView(view, R.id.common_bar_right, "field 'commonBarRight'", ImageView.class);
        // The view is kept here as well, because unbind nulls the target's field but still has to
        // remove this click listener.
        commonBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toEdit();
            }
        });
        // Plain field bindings have no click handler, so only the cast view is stored on the
        // target.
        target.tuyaLightStatus = Utils.findRequiredViewAsType(source, R.id.tuya_light_status, "field 'tuyaLightStatus'", LocalTextView.class);
        target.layoutOffline = Utils.findRequiredViewAsType(source, R.id.layout_offline, "field 'layoutOffline'", RelativeLayout.class);
        target.tuyaTitle = Utils.findRequiredViewAsType(source, R.id.tuya_title, "field 'tuyaTitle'", LocalTextView.class);
        view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'toBack'");
        target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", ImageView.class);
        settingBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toBack();
            }
        });
        target.settingTab = Utils.findRequiredViewAsType(source, R.id.setting_tab, "field 'settingTab'", MyTabLayout.class);
        target.setttingViewpager = Utils.findRequiredViewAsType(source, R.id.settting_viewpager, "field 'setttingViewpager'", MainFragmentViewPager.class);
    }

    @Override
    public void unbind() {
        TuyaLightNewSettingfragment target = this.target;
        // The target is cleared before the fields, so a second unbind call finds null and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarRight = null;
        target.tuyaLightStatus = null;
        target.layoutOffline = null;
        target.tuyaTitle = null;
        target.settingBack = null;
        target.settingTab = null;
        target.setttingViewpager = null;

        // Removing the listeners drops the click listeners' hold on the target fragment once the
        // view is torn down.
        commonBarRightView.setOnClickListener(null);
        commonBarRightView = null;
        settingBackView.setOnClickListener(null);
        settingBackView = null;

    }
}
