/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * Sound-wave ("sin voice") pairing: the SSID and key set with setValue are sent while started. The
 * stand-in makes no sound; it keeps what is being sent. */
package com.hichip.tools;

import android.content.Context;

public class HiSinVoiceData {

    private static volatile String[] lastSent;

    private String ssid;
    private String key;

    public HiSinVoiceData(Context context) {
    }

    public void setValue(String ssid, String key) {
        this.ssid = ssid;
        this.key = key;
    }

    public void startSinVoice() {
        lastSent = new String[]{ssid, key};
    }

    public void stopSinVoice() {
    }

    /**
     * {ssid, key} of the last started transmission, or null.
     */
    public static String[] lastSent() {
        return lastSent;
    }
}
