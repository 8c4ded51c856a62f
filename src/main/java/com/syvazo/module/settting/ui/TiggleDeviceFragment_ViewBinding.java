/*
 * Binds TiggleDeviceFragment's layout, storing eleven views in its fields and routing six clicks
 * to it. The select text calls toSelectType, the official select text calls toSelectOffical, the
 * scan button calls toScan and the background calls closeWindow. The cancel button and the back
 * image both call close. Each lookup throws when its id is missing or the view has another type,
 * so the layout must contain them all. unbind reverses everything once and throws if called again.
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
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class TiggleDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value marks the bindings as released.
   */
  private TiggleDeviceFragment target;

  /**
   * One field per clicked view, kept only so unbind can remove the listener; views without a click
   * handler are not stored here.
   */
  private View tiggleDeviceSelectView;

  private View tiggleDeviceBackgroundView;

  private View tiggleDeviceScanView;

  private View tiggleDeviceCancelView;

  private View commonBarBackView;

  private View tiggleDeviceOfficalSelectView;

  public TiggleDeviceFragment_ViewBinding(final TiggleDeviceFragment target, View source) {
    this.target = target;

    View view;
    // Views with no handler are fetched and cast in a single call.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.tiggleDeviceHint = Utils.findRequiredViewAsType(source, R.id.tiggle_device_hint, "field 'tiggleDeviceHint'", LocalTextView.class);
    // The description string names both the field and the method, so an error for a missing view
    // reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tiggle_device_select, "field 'tiggleDeviceSelect' and method 'toSelectType'");
    target.tiggleDeviceSelect = Utils.castView(view, R.id.tiggle_device_select, "field 'tiggleDeviceSelect'", TextView.class);
    tiggleDeviceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectType();
      }
    });
    // Taps on the background view go to closeWindow, a different method from the close used by the
    // cancel and back buttons.
    view = Utils.findRequiredView(source, R.id.tiggle_device_background, "field 'tiggleDeviceBackground' and method 'closeWindow'");
    target.tiggleDeviceBackground = Utils.castView(view, R.id.tiggle_device_background, "field 'tiggleDeviceBackground'", RelativeLayout.class);
    tiggleDeviceBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiggle_device_scan, "field 'tiggleDeviceScan' and method 'toScan'");
    target.tiggleDeviceScan = Utils.castView(view, R.id.tiggle_device_scan, "field 'tiggleDeviceScan'", LocalCustomButton.class);
    tiggleDeviceScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toScan();
      }
    });
    // Cancel and back share close, so both take the same exit path.
    view = Utils.findRequiredView(source, R.id.tiggle_device_cancel, "field 'tiggleDeviceCancel' and method 'close'");
    target.tiggleDeviceCancel = Utils.castView(view, R.id.tiggle_device_cancel, "field 'tiggleDeviceCancel'", LocalCustomButton.class);
    tiggleDeviceCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // The back image is both stored on the target and given a listener, so it appears in both
    // clean-up lists of unbind.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.tiggleDeviceIcon = Utils.findRequiredViewAsType(source, R.id.tiggle_device_icon, "field 'tiggleDeviceIcon'", ImageView.class);
    target.tiggleDeviceOfficalHint = Utils.findRequiredViewAsType(source, R.id.tiggle_device_offical_hint, "field 'tiggleDeviceOfficalHint'", LocalTextView.class);
    // The official select text gets its own handler, toSelectOffical, separate from the
    // toSelectType used by the other select text.
    view = Utils.findRequiredView(source, R.id.tiggle_device_offical_select, "field 'tiggleDeviceOfficalSelect' and method 'toSelectOffical'");
    target.tiggleDeviceOfficalSelect = Utils.castView(view, R.id.tiggle_device_offical_select, "field 'tiggleDeviceOfficalSelect'", TextView.class);
    tiggleDeviceOfficalSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectOffical();
      }
    });
    target.tiggleDeviceOfficalHint2 = Utils.findRequiredViewAsType(source, R.id.tiggle_device_offical_hint2, "field 'tiggleDeviceOfficalHint2'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    TiggleDeviceFragment target = this.target;
    // Calling unbind twice throws here, before any listener view is dereferenced a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.tiggleDeviceHint = null;
    target.tiggleDeviceSelect = null;
    target.tiggleDeviceBackground = null;
    target.tiggleDeviceScan = null;
    target.tiggleDeviceCancel = null;
    target.commonBarBack = null;
    target.tiggleDeviceIcon = null;
    target.tiggleDeviceOfficalHint = null;
    target.tiggleDeviceOfficalSelect = null;
    target.tiggleDeviceOfficalHint2 = null;

    // Every stored view has its listener removed before being dropped, so none keeps the released
    // fragment reachable through the captured target.
    tiggleDeviceSelectView.setOnClickListener(null);
    tiggleDeviceSelectView = null;
    tiggleDeviceBackgroundView.setOnClickListener(null);
    tiggleDeviceBackgroundView = null;
    tiggleDeviceScanView.setOnClickListener(null);
    tiggleDeviceScanView = null;
    tiggleDeviceCancelView.setOnClickListener(null);
    tiggleDeviceCancelView = null;
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    tiggleDeviceOfficalSelectView.setOnClickListener(null);
    tiggleDeviceOfficalSelectView = null;
  }
}
