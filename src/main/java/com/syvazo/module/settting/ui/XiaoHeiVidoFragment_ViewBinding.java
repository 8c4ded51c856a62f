/*
 * Binds the fragment's view fields to views found by id in the given root and attaches debounced
 * click handlers that call toClose or toDetail on the fragment. The constructor needs a layout
 * that contains every listed id, and unbind clears all fields and handlers; the views that carry
 * handlers are kept here so that unbind can detach them.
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

public class XiaoHeiVidoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind is detected.
   */
  private XiaoHeiVidoFragment target;

  private View commonBarBackView;

  private View playVideoView;

  private View ipcSettingNorView;

  public XiaoHeiVidoFragment_ViewBinding(final XiaoHeiVidoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // Debounced so that a quick repeat click does not call toClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    // Fields without click handlers are looked up and cast in one step; a view of the wrong type
    // fails here.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.ipcMotionText = Utils.findRequiredViewAsType(source, R.id.ipc_motion_text, "field 'ipcMotionText'", LocalTextView.class);
    target.ipcMotionSwitch = Utils.findRequiredViewAsType(source, R.id.ipc_motion_switch, "field 'ipcMotionSwitch'", IOSSwitch.class);
    target.ipcMotion = Utils.findRequiredViewAsType(source, R.id.ipc_motion, "field 'ipcMotion'", RelativeLayout.class);
    target.advancedSettingSosSettingLine = Utils.findRequiredView(source, R.id.advanced_setting_sos_setting_line, "field 'advancedSettingSosSettingLine'");
    view = Utils.findRequiredView(source, R.id.play_video, "field 'playVideo' and method 'toDetail'");
    target.playVideo = Utils.castView(view, R.id.play_video, "field 'playVideo'", LocalTextView.class);
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDetail();
      }
    });
    target.ipcStatus = Utils.findRequiredViewAsType(source, R.id.ipc_status, "field 'ipcStatus'", TextView.class);
    // This image and the play_video text both call toDetail, so either one opens the same target.
    view = Utils.findRequiredView(source, R.id.ipc_setting_nor, "field 'ipcSettingNor' and method 'toDetail'");
    target.ipcSettingNor = Utils.castView(view, R.id.ipc_setting_nor, "field 'ipcSettingNor'", ImageView.class);
    ipcSettingNorView = view;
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
    XiaoHeiVidoFragment target = this.target;
    // Unbinding twice throws instead of silently clearing nothing.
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

    // Detaching the listeners drops the anonymous handlers' references to the fragment, so these
    // views no longer hold it after unbind.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    ipcSettingNorView.setOnClickListener(null);
    ipcSettingNorView = null;
  }
}
