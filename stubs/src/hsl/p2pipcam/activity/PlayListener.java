/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * Live-stream listener that BridgeService forwards the native callbacks to. */
package hsl.p2pipcam.activity;

public interface PlayListener {

    void callBackAudioData(long userId, byte[] pcm, int length);

    void callBackVideoData(long userId, byte[] data, int type, int size);

    void callBack_RGB(long userId, byte[] rgb, int type, int width, int height);

    void cameraGetParamsResult(long userId, String params);

    void smartAlarmCodeGetParamsResult(long userId, String params);

    void smartAlarmNotify(long userId, String params);
}
