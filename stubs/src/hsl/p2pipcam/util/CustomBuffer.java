/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * Queue of audio chunks between the SDK callbacks and the AudioPlayer. */
package hsl.p2pipcam.util;

import java.util.ArrayDeque;

public class CustomBuffer {

    private final ArrayDeque<CustomBufferData> queue = new ArrayDeque<>();

    public synchronized void addData(CustomBufferData data) {
        if (data != null) {
            queue.addLast(data);
            notifyAll();
        }
    }

    /** The oldest chunk, waiting up to timeoutMillis for one; null if none came. */
    synchronized CustomBufferData RemoveData(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (queue.isEmpty()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
        return queue.pollFirst();
    }

    public synchronized void ClearAll() {
        queue.clear();
    }
}
