/*
 * On a worker thread, works out the device's local UTC offset and sends the camera an NTP
 * configuration with NTP on, a fixed server and that offset. The offset comes from comparing local
 * wall-clock text with the same instant in Asia/Shanghai and adding Shanghai's raw offset.
 */
package com.syvazo.module.settting.ui;

import hsl.p2pipcam.nativecaller.NativeCaller;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

class IPCSettingNtpSyncRunnable implements Runnable {
    final IPCSettingFragment fragment;

    IPCSettingNtpSyncRunnable(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Captures the current local wall-clock time as text.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = localFormat.format(date);
        // The same moment formatted in Asia/Shanghai.
        String str = "Asia/Shanghai";
        TimeZone shanghaiZone = TimeZone.getTimeZone(str);
        SimpleDateFormat shanghaiFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        shanghaiFormat.setTimeZone(shanghaiZone);
        String format2 = shanghaiFormat.format(date);
        int rawOffset = shanghaiZone.getRawOffset();
        // If parsing fails, difference stays 0 and the result becomes Shanghai's own negated
        // offset, -28800.
        long difference = 0;
        DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Both strings are parsed in the default zone, giving local minus Shanghai wall-clock
            // time; e.g. at UTC+2, 10:00 against 16:00 is -21600000 ms, plus 28800000 gives
            // 7200000 ms, so timezone becomes -7200.
            difference = parseFormat.parse(format).getTime() - parseFormat.parse(format2).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local UTC offset in seconds, negated
        int timezone = (((int) difference + rawOffset) / 1000) * -1;
        try {
            JSONObject ntpParams = new JSONObject();
            ntpParams.put("ntp_enable", 1);
            ntpParams.put("ntp_svr", "time.windows.com");
            ntpParams.put("timezone", timezone);
            // Code 8213 carries the JSON text; any exception while building or sending is printed
            // and the method returns without retrying.
            NativeCaller.SetParam(this.fragment.mUserid, 8213, ntpParams.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
