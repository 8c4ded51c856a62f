/* Stand-in for the voice.encoder sound-wave pairing library (vendor jar, not served by any registry): a device layer.
 * Sends bytes as tones (two tones of 50 ms per byte, one per half byte, taken from the set
 * frequencies). The stand-in makes no sound: it reports onPlayStart, waits as long as the tones
 * would last (loop times, with interval ms between rounds) and reports onPlayEnd, on the main thread. */
package voice.encoder;

import android.os.Handler;
import android.os.Looper;

public class VoicePlayer {

    private static final long TONE_MS = 50;
    private static volatile byte[] lastPlayed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] freqs = new int[0];
    private VoicePlayerListener listener;
    private volatile boolean stopped = true;

    public void setFreqs(int[] freqs) {
        this.freqs = freqs == null ? new int[0] : freqs.clone();
    }

    public void setListener(VoicePlayerListener listener) {
        this.listener = listener;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void play(byte[] data, int loop, int interval) {
        stop();
        if (data == null) {
            return;
        }
        lastPlayed = data.clone();
        stopped = false;
        long duration = Math.max(1, loop) * (data.length * 2 * TONE_MS) + Math.max(0, loop - 1) * (long) interval;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopped && listener != null) {
                    listener.onPlayStart(VoicePlayer.this);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                stopped = true;
                if (listener != null) {
                    listener.onPlayEnd(VoicePlayer.this);
                }
            }
        }, duration);
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** The bytes of the last play, or null. */
    public static byte[] lastPlayed() {
        return lastPlayed;
    }
}
