/*
 * OK-click listener that asks the MainActivity to reconnect its WebSocket through
 * reConnectWebSocket.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.settting.ui.OkClickListener;

class MainActivityReconnectListener implements OkClickListener {
  final MainActivity activity;

  MainActivityReconnectListener(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onOkClick() {
    activity.reConnectWebSocket();
  }
}
