/*
 * Saves the camera's Wi-Fi settings. It finds the entry in the cached Wi-Fi list whose SSID
 * matches the name field. It builds the parameter JSON from that entry's security type and channel
 * and the given password. It sends the JSON through a native call keyed by the screen's user ID.
 * On success the screen removes itself; otherwise an error toast is shown.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

import org.json.JSONObject;

class WifiSaveRunnable implements Runnable {
  final IPCWifiSetting setting;
    private final String password;

    WifiSaveRunnable(IPCWifiSetting setting, String password) {
    this.setting = setting;
      this.password = password;
  }

  @Override
  public void run() {
      String ssid = setting.ipcWifiName.getText().toString();

      boolean ret = false;
      try {
          // A null list skips the search and leaves ret false, which leads to the error toast.
          if (setting.wifiArray != null) {
              for (int i = 0; i < setting.wifiArray.length(); i++) {
                  JSONObject ipcWifi = setting.wifiArray.getJSONObject(i);
                  if (ssid.equals(ipcWifi.getString("ssid"))) {
                      JSONObject param = new JSONObject();
                      param.put("authtype", ipcWifi.getInt("security"));
                      param.put("channel", ipcWifi.getInt("channel"));
                      param.put("defkey", 0);
                      param.put("encrypt", 0);
                      param.put("key1_bits", 0);
                      param.put("key2", "");
                      param.put("key2_bits", 0);
                      param.put("key3", "");
                      param.put("key3_bits", 0);
                      param.put("key4", "");
                      param.put("key4_bits", 0);
                      param.put("keyformat", 0);
                      param.put("mode", 0);
                      param.put("ssid", ssid);
                      // Security 1 puts the password in key1 with wpa_psk empty; any other
                      // security value puts it in wpa_psk with key1 empty.
                      if (ipcWifi.getInt("security") == 1) {
                          param.put("key1", password);
                          param.put("wpa_psk", "");
                      } else {
                          param.put("key1", "");
                          param.put("wpa_psk", password);
                      }
                      param.put("enable", 1);
                      NativeCaller.SetParam(setting.userId, 8210, param.toString());
                      ret = true;
                      // Only the first entry with a matching SSID is used.
                      break;
                  }
              }
          }
          // The error toast covers a missing list and an SSID with no match; a thrown exception
          // from the JSON reads or the native call reaches the catch below.
          if (!ret) {
              setting.showErrorToast();
          } else {
              setting.removeSelf();
          }
      } catch (Exception e) {
          setting.showErrorToast();
          e.printStackTrace();
      }
  }
}
