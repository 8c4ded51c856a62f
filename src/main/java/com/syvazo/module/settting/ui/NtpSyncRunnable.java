/*
 * Enables NTP on the camera and sends it the phone's UTC offset with SetParam code 8213. The
 * offset is found by comparing the same instant written as wall-clock text in the default zone and
 * in Asia/Shanghai.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

class NtpSyncRunnable implements Runnable {
    final IPCFragment fragment;

    NtpSyncRunnable(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The same instant is formatted twice, once under the device zone and once under
        // Asia/Shanghai.
        long systemTime = System.currentTimeMillis();
        Date systemDate = new Date(systemTime);
        SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String localTimeStr = localFormat.format(systemDate);
        TimeZone asiaTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
        SimpleDateFormat shanghaiFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        shanghaiFormat.setTimeZone(asiaTimeZone);
        String shanghaiTimeStr = shanghaiFormat.format(systemDate);
        // Shanghai's raw offset, 28800000 ms, is added back to the difference to give the local
        // offset.
        int TimeZoneVal = asiaTimeZone.getRawOffset();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timesBetween = 0;
        try {
            // Both strings are parsed in one zone, so the result is local wall time minus Shanghai
            // wall time; if parsing fails it stays 0.
            timesBetween = df.parse(localTimeStr).getTime() - df.parse(shanghaiTimeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // local UTC offset in seconds; sent to the camera with inverted sign
        int c = (((int) timesBetween) + TimeZoneVal) / 1000;
        try {
            JSONObject p = new JSONObject();
            p.put("ntp_enable", 1);
            p.put("ntp_svr", "time.windows.com");
            p.put("timezone", -1 * c);
            NativeCaller.SetParam(this.fragment.mUserid, 8213, p.toString());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
