package com.syvazo.http;

import android.util.Base64;

import org.iq80.snappy.Snappy;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Payload encoding of the cloud protocol, shared by the app and the cloud.
 *
 * Wire form of an encoded payload: lower-case hex of salt(8) + RC4(body + crc32(body)), where the
 * salt is the gmtime in microseconds at encoding time (big-endian), the RC4 key is the app key
 * followed by the salt, and crc32 is the CRC-32 of the body (big-endian). Requests carry the UTF-8
 * text as body ({@link #getSC}); cloud replies ("Result" fields and socket messages) carry the
 * Snappy-compressed UTF-8 text ({@link #getReverSC} reads them). Hex keeps the value safe in the
 * already-encoded form fields that SignInterceptor writes.
 *
 * A payload that is not hex, is too short, fails the CRC or does not uncompress is rejected with a
 * {@link NetWorkException} ("Result decode fail"), which ResultConverter passes on to the call's
 * onFailure like its other failures.
 */
public class ByteUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final byte[] APP_KEY = "syvazo-nova-app-key".getBytes(UTF_8);

    private static final int SALT_LENGTH = 8;

    private static final int CRC_LENGTH = 4;

    /**
     * Keys that sign the private download links of the image host.
     */
    private static final String DOWNLOAD_ACCESS_KEY = "syvazo-nova-download";

    private static final String DOWNLOAD_SECRET_KEY = "syvazo-nova-download-secret";

    /**
     * Links stay valid for one hour.
     */
    private static final long DOWNLOAD_EXPIRES_SECONDS = 3600;

    private static final String HEX = "0123456789abcdef";

    private static final String STR64_DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * Encodes text for the cloud (the "json" and "token" form fields, socket messages, camera data).
     */
    public static String getSC(String text) {
        return encode(text.getBytes(UTF_8));
    }

    /**
     * Encodes text the way the cloud encodes its replies: Snappy first, then as {@link #getSC}.
     */
    public static String getSnappySC(String text) {
        return encode(Snappy.compress(text.getBytes(UTF_8)));
    }

    /**
     * Decodes a cloud reply: the inverse of {@link #getSnappySC}.
     */
    public static String getReverSC(String payload) {
        byte[] body = decode(payload);
        try {
            return new String(Snappy.uncompress(body, 0, body.length), UTF_8);
        } catch (RuntimeException e) {
            throw new NetWorkException("Result decode fail");
        }
    }

    /**
     * Decodes a payload that was encoded with {@link #getSC} (no Snappy).
     */
    public static String getReverSCWithOutSnappy(String payload) {
        return new String(decode(payload), UTF_8);
    }

    /**
     * The inverse of CodecUtils.str64ToHexStr: reads a hex id as one number and writes it in
     * base-64 digits (A-Z a-z 0-9 + /), each leading hex 0 as a leading 'A'. Text that is not hex
     * throws NumberFormatException.
     */
    public static String hexStrToStr64(String hex) {
        BigInteger value = new BigInteger(hex, 16);
        BigInteger radix = BigInteger.valueOf(64);
        StringBuilder out = new StringBuilder();
        do {
            BigInteger[] qr = value.divideAndRemainder(radix);
            out.append(STR64_DIGITS.charAt(qr[1].intValue()));
            value = qr[0];
        } while (value.signum() > 0);
        for (int i = 0; i < hex.length() - 1 && hex.charAt(i) == '0'; i++) {
            out.append(STR64_DIGITS.charAt(0));
        }
        return out.reverse().toString();
    }

    /**
     * A 2-bit field as two binary digits (0 gives "00", 3 gives "11"); callers join four of them
     * into one byte.
     */
    public static String intToByte(int value) {
        String bits = Integer.toBinaryString(value & 0x3);
        return bits.length() < 2 ? "0" + bits : bits;
    }

    /**
     * Signs a link of the private image host so it can be downloaded until its deadline: appends
     * e=deadline (seconds) and token=accessKey:urlsafeBase64(HMAC-SHA1(secretKey, link with e)).
     */
    public static String privateDownloadUrlWithDeadline(String baseUrl) {
        long deadline = System.currentTimeMillis() / 1000 + DOWNLOAD_EXPIRES_SECONDS;
        String url = baseUrl + (baseUrl.contains("?") ? "&" : "?") + "e=" + deadline;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(DOWNLOAD_SECRET_KEY.getBytes(UTF_8), "HmacSHA1"));
            String sign = Base64.encodeToString(mac.doFinal(url.getBytes(UTF_8)),
                    Base64.URL_SAFE | Base64.NO_WRAP);
            return url + "&token=" + DOWNLOAD_ACCESS_KEY + ":" + sign;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] body) {
        long gmtime = System.currentTimeMillis() * 1000;
        byte[] salt = new byte[SALT_LENGTH];
        for (int i = SALT_LENGTH - 1; i >= 0; i--) {
            salt[i] = (byte) gmtime;
            gmtime >>>= 8;
        }
        byte[] frame = new byte[body.length + CRC_LENGTH];
        System.arraycopy(body, 0, frame, 0, body.length);
        putCrc(body, frame, body.length);
        rc4(key(salt), frame);

        StringBuilder out = new StringBuilder((SALT_LENGTH + frame.length) * 2);
        appendHex(out, salt);
        appendHex(out, frame);
        return out.toString();
    }

    private static byte[] decode(String payload) {
        if (payload == null || payload.length() % 2 != 0
                || payload.length() < (SALT_LENGTH + CRC_LENGTH) * 2) {
            throw new NetWorkException("Result decode fail");
        }
        byte[] all = new byte[payload.length() / 2];
        for (int i = 0; i < all.length; i++) {
            int hi = Character.digit(payload.charAt(2 * i), 16);
            int lo = Character.digit(payload.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new NetWorkException("Result decode fail");
            }
            all[i] = (byte) ((hi << 4) | lo);
        }
        byte[] salt = new byte[SALT_LENGTH];
        System.arraycopy(all, 0, salt, 0, SALT_LENGTH);
        byte[] frame = new byte[all.length - SALT_LENGTH];
        System.arraycopy(all, SALT_LENGTH, frame, 0, frame.length);
        rc4(key(salt), frame);

        byte[] body = new byte[frame.length - CRC_LENGTH];
        System.arraycopy(frame, 0, body, 0, body.length);
        byte[] crc = new byte[CRC_LENGTH];
        putCrc(body, crc, 0);
        for (int i = 0; i < CRC_LENGTH; i++) {
            if (crc[i] != frame[body.length + i]) {
                throw new NetWorkException("Result decode fail");
            }
        }
        return body;
    }

    private static byte[] key(byte[] salt) {
        byte[] key = new byte[APP_KEY.length + salt.length];
        System.arraycopy(APP_KEY, 0, key, 0, APP_KEY.length);
        System.arraycopy(salt, 0, key, APP_KEY.length, salt.length);
        return key;
    }

    /**
     * RC4 in place: key scheduling, then the keystream XORed over data.
     */
    private static void rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            data[n] ^= (byte) s[(s[i] + s[j]) & 0xff];
        }
    }

    private static void putCrc(byte[] body, byte[] target, int offset) {
        CRC32 crc32 = new CRC32();
        crc32.update(body, 0, body.length);
        long value = crc32.getValue();
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }

    private static void appendHex(StringBuilder out, byte[] bytes) {
        for (byte b : bytes) {
            out.append(HEX.charAt((b >> 4) & 0xf)).append(HEX.charAt(b & 0xf));
        }
    }
}
