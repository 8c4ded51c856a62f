/*
 * Connects IPCXiaoheiSettingFragment to its inflated layout. The constructor looks up every
 * annotated view by id, stores it in the fragment's package-visible fields, and wires the back and
 * time zone rows to toClose and syncTimezone. ButterKnife.bind in the fragment finds this class by
 * its name and returns it as the Unbinder. Its unbind later nulls those fields and detaches the
 * two click listeners.
 */
package com.syvazo.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class IPCXiaoheiSettingFragment_ViewBinding implements Unbinder {
  private IPCXiaoheiSettingFragment target;

  /**
   * These two views are kept only so unbind can remove the click listeners set on them.
   */
  private View commonBarBackView;

  private View syncTimezoneView;

  public IPCXiaoheiSettingFragment_ViewBinding(final IPCXiaoheiSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is absent from the layout,
    // so a missing view fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs toClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; a view of another class
    // makes the cast throw.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.sync_timezone_text, "field 'syncTimezoneText' and method 'syncTimezone'");
    target.syncTimezoneText = Utils.castView(view, R.id.sync_timezone_text, "field 'syncTimezoneText'", LocalTextView.class);
    syncTimezoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.syncTimezone();
      }
    });
    target.horizontalFlipText = Utils.findRequiredViewAsType(source, R.id.horizontal_flip_text, "field 'horizontalFlipText'", LocalTextView.class);
    target.horizontalFlipBtn = Utils.findRequiredViewAsType(source, R.id.horizontal_flip_btn, "field 'horizontalFlipBtn'", IOSSwitch.class);
    target.verticalFliptText = Utils.findRequiredViewAsType(source, R.id.vertical_flipt_text, "field 'verticalFliptText'", LocalTextView.class);
    target.verticalFlipBtn = Utils.findRequiredViewAsType(source, R.id.vertical_flip_btn, "field 'verticalFlipBtn'", IOSSwitch.class);
    target.ipcWifiSetting = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_setting, "field 'ipcWifiSetting'", LocalTextView.class);
    target.playRecordText = Utils.findRequiredViewAsType(source, R.id.play_record_text, "field 'playRecordText'", LocalTextView.class);
    target.motionDetectText = Utils.findRequiredViewAsType(source, R.id.motion_detect_text, "field 'motionDetectText'", LocalTextView.class);
    target.motionDetectBtn = Utils.findRequiredViewAsType(source, R.id.motion_detect_btn, "field 'motionDetectBtn'", IOSSwitch.class);
    target.readCurrentText = Utils.findRequiredViewAsType(source, R.id.read_current_text, "field 'readCurrentText'", LocalTextView.class);
    target.formatText = Utils.findRequiredViewAsType(source, R.id.format_text, "field 'formatText'", LocalTextView.class);
    target.generateNewText = Utils.findRequiredViewAsType(source, R.id.generate_new_text, "field 'generateNewText'", LocalTextView.class);
    target.videoQualityText = Utils.findRequiredViewAsType(source, R.id.video_quality_text, "field 'videoQualityText'", LocalTextView.class);
    target.videoQualityBtn = Utils.findRequiredViewAsType(source, R.id.video_quality_btn, "field 'videoQualityBtn'", IOSSwitch.class);
  }

  @Override
  public void unbind() {
    IPCXiaoheiSettingFragment target = this.target;
    // A second unbind throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the guard above effective even if a later step in unbind fails.
    this.target = null;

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
    target.videoQualityText = null;
    target.videoQualityBtn = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment once its fields
    // are cleared.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    syncTimezoneView.setOnClickListener(null);
    syncTimezoneView = null;
  }
}
