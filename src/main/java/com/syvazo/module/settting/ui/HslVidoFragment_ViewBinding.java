/*
 * Connects the views of an HslVidoFragment layout to that fragment's fields, wires three of them
 * to its click handlers, and undoes both on unbind. The constructor looks up each id in the source
 * view tree, casts the view to the field's type and stores it on the target. The back icon calls
 * toClose, and both the play-video text and the settings arrow call toDetail. Views that carry
 * listeners are also kept in this object's own fields, so unbind can detach their listeners after
 * the target's fields are cleared. The constructor runs once per inflated view, and unbind may run
 * only once after it.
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
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class HslVidoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private HslVidoFragment target;

    /**
     * Kept here so unbind can still remove the listener after target.commonBarBack has been
     * nulled.
     */
    private View viewCommonBarBack;
    private View viewPlayVideo;
    private View viewIpcSettingNor;

    public HslVidoFragment_ViewBinding(final HslVidoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this description if the id is
        // absent from the layout, so a layout change shows up at bind time rather than as a later
        // null.
        view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
        target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
        viewCommonBarBack = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap calls toClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClose();
            }
        });
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.ipcMotionText = Utils.findRequiredViewAsType(source, R.id.ipc_motion_text, "field 'ipcMotionText'", LocalTextView.class);
        target.ipcMotionSwitch = Utils.findRequiredViewAsType(source, R.id.ipc_motion_switch, "field 'ipcMotionSwitch'", IOSSwitch.class);
        target.ipcMotion = Utils.findRequiredViewAsType(source, R.id.ipc_motion, "field 'ipcMotion'", RelativeLayout.class);
        target.advancedSettingSosSettingLine = Utils.findRequiredView(source, R.id.advanced_setting_sos_setting_line, "field 'advancedSettingSosSettingLine'");
        // This text and the settings arrow further down both lead to the same toDetail handler, so
        // either part of the row responds.
        view = Utils.findRequiredView(source, R.id.play_video, "field 'playVideo' and method 'toDetail'");
        target.playVideo = Utils.castView(view, R.id.play_video, "field 'playVideo'", LocalTextView.class);
        viewPlayVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDetail();
            }
        });
        target.ipcStatus = Utils.findRequiredViewAsType(source, R.id.ipc_status, "field 'ipcStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ipc_setting_nor, "field 'ipcSettingNor' and method 'toDetail'");
        target.ipcSettingNor = Utils.castView(view, R.id.ipc_setting_nor, "field 'ipcSettingNor'", ImageView.class);
        viewIpcSettingNor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDetail();
            }
        });
        target.deviceManagementSafeLayout = Utils.findRequiredViewAsType(source, R.id.device_management_safe_layout, "field 'deviceManagementSafeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HslVidoFragment target = this.target;
        // A second unbind fails here instead of writing to fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarBack = null;
        target.commonBarTitle = null;
        target.ipcMotionText = null;
        target.ipcMotionSwitch = null;
        target.ipcMotion = null;
        target.advancedSettingSosSettingLine = null;
        target.playVideo = null;
        target.ipcStatus = null;
        target.ipcSettingNor = null;
        target.deviceManagementSafeLayout = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        viewCommonBarBack.setOnClickListener(null);
        viewCommonBarBack = null;
        viewPlayVideo.setOnClickListener(null);
        viewPlayVideo = null;
        viewIpcSettingNor.setOnClickListener(null);
        viewIpcSettingNor = null;
    }
}
