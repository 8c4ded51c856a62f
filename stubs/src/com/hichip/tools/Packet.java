/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * Byte helpers of the SDK: little-endian numbers and NUL-terminated strings. */
package com.hichip.tools;

import java.nio.charset.StandardCharsets;

public class Packet {

    public static int byteArrayToInt_Little(byte[] b, int from) {
        return (b[from] & 0xff)
                | (b[from + 1] & 0xff) << 8
                | (b[from + 2] & 0xff) << 16
                | (b[from + 3] & 0xff) << 24;
    }

    public static short byteArrayToShort_Little(byte[] b, int from) {
        return (short) ((b[from] & 0xff) | (b[from + 1] & 0xff) << 8);
    }

    /**
     * The text up to the first NUL byte (or the whole array), read as UTF-8.
     */
    public static String getString(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = 0;
        while (len < data.length && data[len] != 0) {
            len++;
        }
        return new String(data, 0, len, StandardCharsets.UTF_8);
    }
}
