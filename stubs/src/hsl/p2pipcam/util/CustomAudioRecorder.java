/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * Records the phone's microphone for talking to the camera: while started, PCM chunks (16 bit,
 * 8 kHz, mono) go to the AudioRecordResult. */
package hsl.p2pipcam.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class CustomAudioRecorder {

    public interface AudioRecordResult {
        void AudioRecordData(byte[] data, int length);
    }

    private static final int SAMPLE_RATE = 8000;
    private static final int CHUNK = 640;

    private final AudioRecordResult result;
    private volatile boolean recording;
    private Thread thread;

    public CustomAudioRecorder(AudioRecordResult result) {
        this.result = result;
    }

    public synchronized void StartRecord() {
        if (recording) {
            return;
        }
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "hsl-audio-recorder");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void StopRecord() {
        recording = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void record() {
        AudioRecord rec = null;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, CHUNK * 4));
            if (rec.getState() != AudioRecord.STATE_INITIALIZED) {
                return;
            }
            rec.startRecording();
            byte[] buf = new byte[CHUNK];
            long start = System.currentTimeMillis();
            long bytes = 0;
            while (recording) {
                int n = rec.read(buf, 0, CHUNK);
                if (n > 0) {
                    byte[] out = new byte[n];
                    System.arraycopy(buf, 0, out, 0, n);
                    result.AudioRecordData(out, n);
                    bytes += n;
                }
                // Keeps to real time (16000 bytes a second) should the source deliver faster.
                long ahead = bytes * 1000 / (SAMPLE_RATE * 2) - (System.currentTimeMillis() - start);
                Thread.sleep(n > 0 ? Math.max(0, ahead) : 20);
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (RuntimeException e) {
            recording = false;
        } finally {
            if (rec != null) {
                try {
                    rec.stop();
                } catch (RuntimeException ignored) {
                }
                rec.release();
            }
        }
    }
}
