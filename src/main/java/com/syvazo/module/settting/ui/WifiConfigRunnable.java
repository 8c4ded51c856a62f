/*
 * Runs on a worker thread started by WifiConnectClickListener and pushes Wi-Fi settings to the
 * camera. It looks up the typed SSID among the fragment's scanned networks in wifiArray. On a
 * match it builds a settings JSON from that entry and sends it with SetParam code 8210. With no
 * match, or on any exception, it posts a runnable to the UI thread that dismisses the progress
 * dialog.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

import org.json.JSONObject;

class WifiConfigRunnable implements Runnable {
    private final String password;
    final WifiConnectClickListener clickListener;

    WifiConfigRunnable(WifiConnectClickListener clickListener, String password) {
        this.clickListener = clickListener;
        this.password = password;
    }

    @Override
    public void run() {
        boolean exist = false;
        // The SSID is read from the edit text again here, on the worker thread.
        String inputSsid = this.clickListener.fragment.ssidEdit.getText().toString();
        try {
            JSONObject json;
            String ssid;
            // A null wifiArray skips the search and counts as no match.
            if (this.clickListener.fragment.wifiArray != null) {
                for (int j = 0; j < this.clickListener.fragment.wifiArray.length(); j++) {
                    json = this.clickListener.fragment.wifiArray.getJSONObject(j);
                    ssid = json.getString("ssid");
                    // Matching is exact and case-sensitive; only the first equal entry is used,
                    // then the loop stops.
                    if (inputSsid.equals(ssid)) {
                        exist = true;
                        JSONObject wifi = new JSONObject();
                        wifi.put("authtype", json.getInt("security"));
                        wifi.put("channel", json.getInt("channel"));
                        wifi.put("defkey", 0);
                        wifi.put("encrypt", 0);
                        wifi.put("key1_bits", 0);
                        wifi.put("key2", "");
                        wifi.put("key2_bits", 0);
                        wifi.put("key3", "");
                        wifi.put("key3_bits", 0);
                        wifi.put("key4", "");
                        wifi.put("key4_bits", 0);
                        wifi.put("keyformat", 0);
                        wifi.put("mode", 0);
                        wifi.put("ssid", inputSsid);
                        // A security value of 1 puts the password in key1 and leaves wpa_psk
                        // empty; any other value does the reverse.
                        if (json.getInt("security") == 1) {
                            wifi.put("key1", this.password);
                            wifi.put("wpa_psk", "");
                        } else {
                            wifi.put("key1", "");
                            wifi.put("wpa_psk", this.password);
                        }
                        wifi.put("enable", 1);
                        NativeCaller.SetParam(this.clickListener.fragment.mUserid, 8210, wifi.toString());
                        break;
                    }
                }
            }
            // On a match the progress dialog stays up; only the no-match and exception paths close
            // it here.
            if (!exist) {
                this.clickListener.fragment.runOnUiThread(new DismissProgressRunnable(this));
            }
        } catch (Exception e) {
            this.clickListener.fragment.runOnUiThread(new DismissProgressOnErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
