package com.syvazo.util;

import java.security.SecureRandom;

/**
 * Random passwords for the cameras' QR keys.
 */
public class RandomStringUtil {

    private static final String RANDOM_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random password of letters and digits, e.g. "x9k2Pq" for length 6. */
    public static String RandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
