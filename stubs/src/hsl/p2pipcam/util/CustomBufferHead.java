/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * Header of one audio chunk in a CustomBuffer. */
package hsl.p2pipcam.util;

public class CustomBufferHead {
    public int startcode;
    public int length;
}
