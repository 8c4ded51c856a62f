/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * Plays the camera's sound: while started, a thread takes the chunks from the CustomBuffer and writes
 * them to an AudioTrack (PCM 16 bit, 8 kHz, mono). */
package hsl.p2pipcam.util;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer {

    private static final int SAMPLE_RATE = 8000;

    private final CustomBuffer buffer;
    private volatile boolean playing;
    private Thread thread;

    public AudioPlayer(CustomBuffer buffer) {
        this.buffer = buffer;
    }

    public boolean isAudioPlaying() {
        return playing;
    }

    public synchronized void AudioPlayStart() {
        if (playing) {
            return;
        }
        playing = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                play();
            }
        }, "hsl-audio-player");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void AudioPlayStop() {
        playing = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void play() {
        AudioTrack track = null;
        try {
            int min = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 3200), AudioTrack.MODE_STREAM);
            track.play();
            while (playing) {
                CustomBufferData chunk = buffer.RemoveData(200);
                if (chunk != null && chunk.data != null) {
                    int len = chunk.head == null ? chunk.data.length : Math.min(chunk.head.length, chunk.data.length);
                    track.write(chunk.data, 0, len);
                }
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (RuntimeException e) {
            playing = false;
        } finally {
            if (track != null) {
                try {
                    track.stop();
                } catch (RuntimeException ignored) {
                }
                track.release();
            }
        }
    }
}
