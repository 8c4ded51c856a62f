package com.google.tagmanager;

import android.os.Build;

/**
 * Provides access to Android's Base64 class not available prior to API level 8.
 *
 */
class Base64Codec {

  /*
   * This code works with or without Android's Base64 class, since it uses Android's if available.
   * Flag bit 1 requests no padding, flag bit 2 requests the URL-safe alphabet.
   */
  public static String encodeToString(byte[] input, int flags) {
    String result;
    // Android's Base64 exists from API level 8; older devices use the Base64 class in this
    // package.
    if (getSdkVersion() >= 8) {
      // Proxy for android.util.Base64
      int realFlags = android.util.Base64.NO_WRAP;
      // NO_WRAP is always set, so the output has no line breaks; the caller's two flag bits are
      // added on top.
      if ((flags & 1) != 0) {
        realFlags |= android.util.Base64.NO_PADDING;
      }
      if ((flags & 2) != 0) {
        realFlags |= android.util.Base64.URL_SAFE;
      }
      result = android.util.Base64.encodeToString(input, realFlags);
    } else {
      boolean doPadding = (flags & 1) == 0;
      boolean urlSafe = (flags & 2) != 0;
      if (urlSafe) {
        result = Base64.encodeWebSafe(input, doPadding);
      } else {
        result = Base64.encode(input, doPadding);
      }
    }

    return result;
  }

  /*
   * This code works with or without Android's Base64 class, since it uses Android's if available.
   * Flag bit 1 requests no padding, flag bit 2 requests the URL-safe alphabet.
   */
  public static byte[] decode(String encoded, int flags) {
    byte[] result;
    if (getSdkVersion() >= 8) {
      // Proxy for android.util.Base64
      int realFlags = android.util.Base64.NO_WRAP;
      if ((flags & 1) != 0) {
        realFlags |= android.util.Base64.NO_PADDING;
      }
      if ((flags & 2) != 0) {
        realFlags |= android.util.Base64.URL_SAFE;
      }
      result = android.util.Base64.decode(encoded, realFlags);
    } else {
      // The padding bit is not used here; the older decoders only take the alphabet choice.
      boolean urlSafe = (flags & 2) != 0;
      if (urlSafe) {
        result = Base64.decodeWebSafe(encoded);
      } else {
        result = Base64.decode(encoded);
      }
    }

    return result;
  }

  /**
   * Returns the current Android SDK version.
   */
  static int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

}
