package com.google.tagmanager;

/**
 * A simple hex encoding and decoding class.
 *
 */
class HexCodec {

  /**
   * Returns the hex encoding of the provided byte array.
   */
  public static String encode(byte[] rawData) {
    StringBuilder sb = new StringBuilder();
    for (byte b : rawData) {
      // Pad values below 0x10 to two hex digits.
      if ((b & 0xF0) == 0) {
        sb.append("0");
      }
      // Masking with 0xFF keeps the byte in 0 to 255, so byte -100 gives "9c" rather than
      // "ffffff9c".
      sb.append(Integer.toHexString(0xFF & b));
    }
    // Output is upper case, so bytes 0x0A and 0xFF give "0AFF".
    return sb.toString().toUpperCase();
  }

  /**
   * Decodes the provided hex encoded String.
   *
   * @param hexString hex encoded String to decode.
   * @return decoded byte[] of hex.
   * @throws IllegalArgumentException if hexString isn't valid hex (i.e. odd char count, illegal
   *     chars, etc)
   */
  public static byte[] decode(String hexString) {
    int length = hexString.length();
    if (length % 2 != 0) {
      throw new IllegalArgumentException(
          "purported base16 string has odd number of characters");
    }
    // An empty string gives an empty array.
    byte[] result = new byte[length / 2];
    for (int i = 0; i < length; i += 2) {
      int firstDigit = Character.digit(hexString.charAt(i), 16);
      int secondDigit = Character.digit(hexString.charAt(i + 1), 16);
      if (firstDigit == -1 || secondDigit == -1) {
        throw new IllegalArgumentException(
            "purported base16 string has illegal char");
      }
      // The high digit is shifted by four and the low digit added, so "A5" gives 10*16+5 = 165,
      // stored as byte -91.
      result[i / 2] = (byte) ((firstDigit << 4) + secondDigit);
    }

    return result;
  }
}
