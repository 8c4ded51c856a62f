/*
 * Forwards list row taps to the plugin list fragment by calling toChangePlugName with the tapped
 * row's position. Unlike the button listeners here, it does not filter repeat taps.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.AdapterView;

class OtherPluginItemClickListener implements AdapterView.OnItemClickListener {
  final OtherPluginListFragment_ViewBinding binding;
  private final OtherPluginListFragment fragment;

  OtherPluginItemClickListener(OtherPluginListFragment_ViewBinding binding, OtherPluginListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position is the adapter row index, starting at 0; the row id and view are not used.
    this.fragment.toChangePlugName(position);
  }
}
