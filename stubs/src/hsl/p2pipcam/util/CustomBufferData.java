/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * One audio chunk (PCM, 16 bit, 8 kHz, mono) in a CustomBuffer. */
package hsl.p2pipcam.util;

public class CustomBufferData {
    public CustomBufferHead head;
    public byte[] data;
}
