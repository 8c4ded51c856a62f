/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * Listener of a recording being played back: its sound and its position. */
package hsl.p2pipcam.activity;

public interface RecorderListener {

    void callBackAudioData(long userId, byte[] pcm, int length);

    void callBack_RecordPlayPos(long userId, int pos);
}
