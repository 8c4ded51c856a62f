/* Stand-in for the voice.encoder sound-wave pairing library (vendor jar, not served by any registry): a device layer.
 * Frames a network's SSID and password for sending as sound: length of the SSID, its UTF-8 bytes,
 * length of the password, its bytes, then a checksum byte (sum of all previous bytes, mod 256). */
package voice.encoder;

import java.nio.charset.StandardCharsets;

public class DataEncoder {

    public static byte[] encodeSSIDWiFi(String ssid, String password) {
        byte[] s = (ssid == null ? "" : ssid).getBytes(StandardCharsets.UTF_8);
        byte[] p = (password == null ? "" : password).getBytes(StandardCharsets.UTF_8);
        int sl = Math.min(s.length, 255);
        int pl = Math.min(p.length, 255);
        byte[] out = new byte[sl + pl + 3];
        out[0] = (byte) sl;
        System.arraycopy(s, 0, out, 1, sl);
        out[sl + 1] = (byte) pl;
        System.arraycopy(p, 0, out, sl + 2, pl);
        int sum = 0;
        for (int i = 0; i < out.length - 1; i++) {
            sum += out[i] & 0xff;
        }
        out[out.length - 1] = (byte) sum;
        return out;
    }
}
