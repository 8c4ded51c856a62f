/*
 * Assigns the inflated LineChart to the fragment's mainLineChart field and sets that field back to
 * null on unbind.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.github.mikephil.charting.charts.LineChart;

public class MainLineChartFragment_ViewBinding implements Unbinder {
  private MainLineChartFragment target;

  public MainLineChartFragment_ViewBinding(MainLineChartFragment target, View source) {
    this.target = target;

    target.mainLineChart = Utils.findRequiredViewAsType(source, R.id.main_line_chart, "field 'mainLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    MainLineChartFragment target = this.target;
    // Because this.target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLineChart = null;
  }
}
