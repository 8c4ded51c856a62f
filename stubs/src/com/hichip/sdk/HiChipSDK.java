/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * Library start-up: the stand-in has no native library to load, so init always succeeds. */
package com.hichip.sdk;

public class HiChipSDK {

    public interface HiChipInitCallback {
        void onSuccess();

        void onFali(int code, int errorCode);
    }

    public static void init(HiChipInitCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void uninit() {
    }
}
