/*
 * Works out the phone's offset from UTC in seconds and sends it to the camera with NTP enabled,
 * through a native parameter call keyed by the device's user ID. The current moment is formatted
 * in both local and Shanghai time. Both strings are parsed back in the local zone to get their
 * wall-clock difference, and Shanghai's raw offset is added to that difference.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

class SyncTimezoneRunnable implements Runnable {
  final IpcDetailSetting setting;

  SyncTimezoneRunnable(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void run() {
      long locMils = System.currentTimeMillis();
      Date locDate = new Date(locMils);
      String locStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(locDate);
      TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
      // The same moment formatted in Shanghai wall-clock time.
      SimpleDateFormat djFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      djFormat.setTimeZone(tz);
      String djStr = djFormat.format(locDate);
      // The raw offset ignores daylight saving; for Asia/Shanghai it is 8 hours, 28800000 ms.
      int clockDelta = tz.getRawOffset();
      long timeDelta = 0;
      // Both strings are parsed in the local zone, so only their wall-clock difference remains.
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      try {
          Date date1 = format.parse(locStr);
          Date date2 = format.parse(djStr);
          timeDelta = date1.getTime() - date2.getTime();
      } catch (Exception e) {
          // If parsing fails, timeDelta stays 0 and the offset sent is Shanghai's own.
          e.printStackTrace();
      }
      // Local offset in seconds, with the sign the camera expects
      int secTime = (int) (clockDelta + timeDelta);
      secTime = secTime / 1000;
      secTime = secTime * -1;
      try {
          JSONObject jsonobj = new JSONObject();
          jsonobj.put("ntp_enable", 1);
          jsonobj.put("ntp_svr", "time.windows.com");
          jsonobj.put("timezone", secTime);
          NativeCaller.SetParam(setting.data.getUserid(), 8213, jsonobj.toString());
      } catch (Exception e) {
          e.printStackTrace();
      }
  }
}
