/*
 * Handles the HD-mode switch. It sets the camera's video quality, stores the choice as "HDmode" in
 * the device's JSON key, restarts the camera link, shows a timeout loading view and sends the
 * updated key to the server.
 */
package com.syvazo.module.settting.ui;

import android.os.Handler;

import com.syvazo.api.ApiClient;
import com.syvazo.ui.OnStateSwitchedListener;
import com.syvazo.user.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

class HdModeSwitchListener implements OnStateSwitchedListener {
  final IpcDetailSetting setting;

  HdModeSwitchListener(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onStateSwitched(boolean isOn) {
      // On maps to quality 0 and off maps to quality 1.
      if (isOn) {
          setting.data.getCamera().setVideoQuality(0);
      } else {
          setting.data.getCamera().setVideoQuality(1);
      }
      try{
          JSONObject ipcDate = new JSONObject(setting.data.getKey());
          ipcDate.put("HDmode", isOn);
          setting.data.setKey(ipcDate.toString());
      }catch (JSONException e){
      }
      // The camera disconnects and stops live view now, and ReconnectRunnable reconnects it 500 ms
      // later through a Handler on the current thread.
      setting.data.getCamera().disconnect();
      setting.data.getCamera().stopLiveShow();
      new Handler().postDelayed(new ReconnectRunnable(this),
              500);
      setting.showTimeOutLoadinFramgmentWithErrorAlert();
      // The key sent is the one just rewritten; if JSON parsing failed, the unchanged key goes
      // out.
      ApiClient.getApi().modifyXiaoHeiCall(setting.data.getKey(), UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new IpcSettingCloseCallback(this));
  }
}
