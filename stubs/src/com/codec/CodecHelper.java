/*
 * Stand-in for the private codec library (not served by any registry): base-64 ids to hex, and reading the QR key.
 * The working code is com.codec.CodecUtils; this class delegates to it.
 */
package com.codec;

public class CodecHelper {

    public static String str64ToHexStr(String str64) {
        return com.codec.CodecUtils.str64ToHexStr(str64);
    }

    public static String Decrypt(String encrypted) {
        return com.codec.CodecUtils.Decrypt(encrypted);
    }
}
