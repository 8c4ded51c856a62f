/*
 * Stand-in for the private codec library (not served by any registry): encrypting the QR key.
 * The working code is com.codec.CodecUtils; this class delegates to it.
 */
package com.crypto;

public class EncryptUtil {

    public static String Encrypt(String plain) {
        return com.codec.CodecUtils.Encrypt(plain);
    }
}
