/*
 * Connects the views of an inflated IPC settings layout to the fields of an IPCSettingFragment,
 * and later disconnects them. The constructor finds each required view by id in source, casts it
 * to the field's type and assigns it to the fragment. For the back button and the timezone text it
 * also attaches a click handler and keeps that view, so unbind can remove the listener later. The
 * order is construct once, then unbind once; a second unbind throws.
 */
package com.syvazo.module.settting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class IPCSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private IPCSettingFragment target;

  /**
   * Holds the back button view so unbind can detach its listener after the fragment's own field
   * has been set to null.
   */
  private View commonBarBackView;

  private View syncTimezoneTextView;

  @UiThread
  public IPCSettingFragment_ViewBinding(final IPCSettingFragment target, View source) {
    this.target = target;

    // Temporary that receives the raw view found by id, so that the same instance is cast into the
    // field, stored for unbind and given the listener.
    View view;
    // findRequiredView throws if the id is absent from source, and its description string names
    // both the field and the click method in that error.
    target.commonBarBack = Utils.castView(view =Utils.findRequiredView(source,R.id.common_bar_back,"field 'commonBarBack' and method 'toClose'"),R.id.common_bar_back,"field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // A ButterKnife debouncing listener, which ignores a click that arrives while an earlier one
    // is still being dispatched, then forwards to the fragment's close method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source,R.id.common_bar_title,"field 'commonBarTitle'", LocalTextView.class);
    // Works the same way as the back button: the view is cast into the field, kept for unbind, and
    // clicks call syncTimezone.
    target.syncTimezoneText = Utils.castView(view =Utils.findRequiredView(source,R.id.sync_timezone_text,"field 'syncTimezoneText' and method 'syncTimezone'"),R.id.sync_timezone_text,"field 'syncTimezoneText'", LocalTextView.class);
    syncTimezoneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.syncTimezone();
      }
    });
    // Each findRequiredViewAsType fails when the id is missing or the view has another class, so
    // the layout must contain every one of these ids with matching widget types.
    target.horizontalFlipText = Utils.findRequiredViewAsType(source,R.id.horizontal_flip_text,"field 'horizontalFlipText'", LocalTextView.class);
    target.horizontalFlipBtn = Utils.findRequiredViewAsType(source,R.id.horizontal_flip_btn,"field 'horizontalFlipBtn'", IOSSwitch.class);
    target.verticalFliptText = Utils.findRequiredViewAsType(source,R.id.vertical_flipt_text,"field 'verticalFliptText'", LocalTextView.class);
    target.verticalFlipBtn = Utils.findRequiredViewAsType(source,R.id.vertical_flip_btn,"field 'verticalFlipBtn'", IOSSwitch.class);
    target.ipcWifiSetting = Utils.findRequiredViewAsType(source,R.id.ipc_wifi_setting,"field 'ipcWifiSetting'", LocalTextView.class);
    target.playRecordText = Utils.findRequiredViewAsType(source,R.id.play_record_text,"field 'playRecordText'", LocalTextView.class);
    target.motionDetectText = Utils.findRequiredViewAsType(source,R.id.motion_detect_text,"field 'motionDetectText'", LocalTextView.class);
    target.motionDetectBtn = Utils.findRequiredViewAsType(source,R.id.motion_detect_btn,"field 'motionDetectBtn'", IOSSwitch.class);
    target.readCurrentText = Utils.findRequiredViewAsType(source,R.id.read_current_text,"field 'readCurrentText'", LocalTextView.class);
    target.formatText = Utils.findRequiredViewAsType(source,R.id.format_text,"field 'formatText'", LocalTextView.class);
    target.generateNewText = Utils.findRequiredViewAsType(source,R.id.generate_new_text,"field 'generateNewText'", LocalTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPCSettingFragment target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views that are no longer shown.
    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.syncTimezoneText = null;
    target.horizontalFlipText = null;
    target.horizontalFlipBtn = null;
    target.verticalFliptText = null;
    target.verticalFlipBtn = null;
    target.ipcWifiSetting = null;
    target.playRecordText = null;
    target.motionDetectText = null;
    target.motionDetectBtn = null;
    target.readCurrentText = null;
    target.formatText = null;
    target.generateNewText = null;

    // The anonymous listeners hold the fragment, so they are removed from the stored views before
    // those references are dropped.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    syncTimezoneTextView.setOnClickListener(null);
    syncTimezoneTextView = null;
  }
}
