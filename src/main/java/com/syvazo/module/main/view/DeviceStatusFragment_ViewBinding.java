/*
 * Binds five views of DeviceStatusFragment by id into its fields and clears them again. The
 * constructor looks up each view in source and casts it to the field's type, and ButterKnife fails
 * there if a view is missing or has the wrong type. unbind nulls all five fields and drops the
 * target reference.
 */
package com.syvazo.module.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.DeviceStatusView;
import com.github.mikephil.charting.charts.LineChart;

public class DeviceStatusFragment_ViewBinding implements Unbinder {
  private DeviceStatusFragment target;

  public DeviceStatusFragment_ViewBinding(DeviceStatusFragment target, View source) {
    this.target = target;

    target.mainLineChart = Utils.findRequiredViewAsType(source, R.id.main_line_chart, "field 'mainLineChart'", LineChart.class);
    target.deviceStatusView = Utils.findRequiredViewAsType(source, R.id.device_status_view, "field 'deviceStatusView'", DeviceStatusView.class);
    target.deviceStatusIcon = Utils.findRequiredViewAsType(source, R.id.device_status_icon, "field 'deviceStatusIcon'", TextView.class);
    target.devicePowerIcon = Utils.findRequiredViewAsType(source, R.id.device_power_icon, "field 'devicePowerIcon'", TextView.class);
    target.deviceStatusWifiIcon = Utils.findRequiredViewAsType(source, R.id.device_status_wifi_icon, "field 'deviceStatusWifiIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceStatusFragment target = this.target;
    // Because target is cleared below, a second unbind throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLineChart = null;
    target.deviceStatusView = null;
    target.deviceStatusIcon = null;
    target.devicePowerIcon = null;
    target.deviceStatusWifiIcon = null;
  }
}
