/* Stand-in for the hsl P2P camera SDK (native library, not served by any registry): a device layer.
 * Parameter and record-search listener that BridgeService forwards the native callbacks to. */
package hsl.p2pipcam.activity;

public interface SettingsListener {

    /** Answer to DeviceSDK.getDeviceParam: the parameter set as JSON. */
    void callBack_getParam(long userId, long paramType, String params);

    /** Answer to a SetParam: result 0 is success. */
    void callBack_setParam(long userId, long paramType, int result);

    /** One call per recording found (count is the total), or one call with count 0. */
    void recordFileList(long userId, int count, String fileName, String date, int size);
}
