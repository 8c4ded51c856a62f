/*
 * Connects the views of the IPCDetailSettingFragment layout to that fragment's fields, attaches
 * its click handlers, and reverses both on unbind. Each id is looked up in the source view, cast
 * to the field's type and assigned to the target. The back icon calls toClose, the detail text and
 * its arrow call toDetail, and the setting text and its arrow call toSetting. The five clickable
 * views are also kept here so unbind can detach their listeners after the target's fields are
 * nulled. unbind may be called once; a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class IPCDetailSettingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to reject a repeat call.
     */
    private IPCDetailSettingFragment target;

    private View viewCommonBarBack;
    private View viewIpcDetail;
    private View viewIpcDetailNor;
    private View viewIpcSetting;
    private View viewIpcSettingNor;

    public IPCDetailSettingFragment_ViewBinding(final IPCDetailSettingFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, with the description naming the field and handler in
        // the message. Every id bound here must therefore exist in ipc_detail_setting_layout.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that need no listener.
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        // The text and its arrow share one handler, so tapping either part of the row opens the
        // detail screen.
        view = Utils.findRequiredView(source, R.id.ipc_detail, "field 'ipcDetail' and method 'toDetail'");
        target.ipcDetail = Utils.castView(view, R.id.ipc_detail, "field 'ipcDetail'", LocalTextView.class);
        viewIpcDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.ipc_detail_nor, "field 'ipcDetailNor' and method 'toDetail'");
        target.ipcDetailNor = Utils.castView(view, R.id.ipc_detail_nor, "field 'ipcDetailNor'", ImageView.class);
        viewIpcDetailNor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDetail();
            }
        });
        target.advancedSettingSosSettingLine = Utils.findRequiredView(source, R.id.advanced_setting_sos_setting_line, "field 'advancedSettingSosSettingLine'");
        // These two views call toSetting, which may stop with an offline toast instead of opening
        // a screen.
        view = Utils.findRequiredView(source, R.id.ipc_setting, "field 'ipcSetting' and method 'toSetting'");
        target.ipcSetting = Utils.castView(view, R.id.ipc_setting, "field 'ipcSetting'", LocalTextView.class);
        viewIpcSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSetting();
            }
        });
        target.ipcStatus = Utils.findRequiredViewAsType(source, R.id.ipc_status, "field 'ipcStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ipc_setting_nor, "field 'ipcSettingNor' and method 'toSetting'");
        target.ipcSettingNor = Utils.castView(view, R.id.ipc_setting_nor, "field 'ipcSettingNor'", ImageView.class);
        viewIpcSettingNor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSetting();
            }
        });
        target.deviceManagementSafeLayout = Utils.findRequiredViewAsType(source, R.id.device_management_safe_layout, "field 'deviceManagementSafeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IPCDetailSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.ipcDetail = null;
        target.ipcDetailNor = null;
        target.advancedSettingSosSettingLine = null;
        target.ipcSetting = null;
        target.ipcStatus = null;
        target.ipcSettingNor = null;
        target.deviceManagementSafeLayout = null;

        // Detaching the listeners drops the views' references to the fragment held through the
        // anonymous classes.
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewIpcDetail.setOnClickListener(null);
        viewIpcDetail = null;
        viewIpcDetailNor.setOnClickListener(null);
        viewIpcDetailNor = null;
        viewIpcSetting.setOnClickListener(null);
        viewIpcSetting = null;
        viewIpcSettingNor.setOnClickListener(null);
        viewIpcSettingNor = null;
    }
}
