/*
 * Stand-in for the private codec library the app names as com.codec / com.crypto / com.encryption
 * (not served by any registry). This class holds the working code; the other codec classes
 * delegate to it.
 *  - str64ToHexStr: reads a device id written in base-64 digits (A-Z a-z 0-9 + /, or - _) as one
 *    number and gives it in upper-case hex; each leading 'A' (a zero digit) gives one leading hex 0,
 *    so the first hex digit is the id's big type and the next two its subcategory.
 *  - Encrypt / Decrypt: AES-128/CBC with a random IV in front, Base64 text; used for the
 *    "devID:password" key inside a camera's QR code. Decrypt gives null for text it can't read.
 */
package com.codec;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CodecUtils {

    private static final String DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final String KEY_SEED = "com.codec.CodecUtils/qr-key";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String str64ToHexStr(String str64) {
        BigInteger value = BigInteger.ZERO;
        BigInteger radix = BigInteger.valueOf(64);
        for (int i = 0; i < str64.length(); i++) {
            char c = str64.charAt(i);
            if (c == '=') {
                break;
            }
            int digit = c == '-' ? 62 : c == '_' ? 63 : DIGITS.indexOf(c);
            if (digit < 0) {
                throw new IllegalArgumentException("not a base-64 digit: " + c);
            }
            value = value.multiply(radix).add(BigInteger.valueOf(digit));
        }
        String zeros = "";
        for (int i = 0; i < str64.length() - 1 && str64.charAt(i) == 'A'; i++) {
            zeros += "0";
        }
        return zeros + value.toString(16).toUpperCase();
    }

    public static String Encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String Decrypt(String encrypted) {
        try {
            byte[] in = Base64.decode(encrypted, Base64.DEFAULT);
            if (in.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}
