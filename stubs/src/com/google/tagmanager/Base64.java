/* Stand-in for the Base64 class of the Google Tag Manager SDK (the tag-manager service; not served
 * by any registry), which Base64Codec uses where android.util.Base64 is missing: standard and
 * URL-safe alphabets, with or without padding, through java.util.Base64. */
package com.google.tagmanager;

class Base64 {

    private Base64() {
    }

    static String encode(byte[] input, boolean doPadding) {
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        return (doPadding ? encoder : encoder.withoutPadding()).encodeToString(input);
    }

    static String encodeWebSafe(byte[] input, boolean doPadding) {
        java.util.Base64.Encoder encoder = java.util.Base64.getUrlEncoder();
        return (doPadding ? encoder : encoder.withoutPadding()).encodeToString(input);
    }

    /** Takes padded and unpadded input; throws IllegalArgumentException on a bad character. */
    static byte[] decode(String encoded) {
        return java.util.Base64.getDecoder().decode(encoded);
    }

    static byte[] decodeWebSafe(String encoded) {
        return java.util.Base64.getUrlDecoder().decode(encoded);
    }
}
