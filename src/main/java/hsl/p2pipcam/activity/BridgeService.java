/*
 * Runs as an unbound Android service that initializes DeviceSDK, passes itself to
 * DeviceSDK.setCallback, and relays the callback methods' data to listeners held in static fields.
 * Parameter, set-result and record-file callbacks fan out to every registered SettingsListener,
 * device events to every DeviceStatusListener, frame and audio data to the single play and
 * recorder listeners, and playback positions to the default EventBus. The listener lists are
 * created in onCreate, so the static register and unregister methods need the service to have been
 * created first.
 */
package hsl.p2pipcam.activity;

import android.app.Service;
import android.bluetooth.BluetoothClass;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;
import com.syvazo.model.IPCPlayPos;

import hsl.p2pipcam.nativecaller.DeviceSDK;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

public class BridgeService extends Service {

    private String tag = this.getClass().getSimpleName();
    /**
     * Notification id for startForeground; Android rejects an id of zero.
     */
    private final static int SERVICE_ID = 8888;


    public BridgeService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started, not bound.
        return null;
    }

    /**
     * Static so that listeners registered through the static methods are seen by the instance
     * receiving callbacks; assigned in onCreate and null before that.
     */
    private static List<DeviceStatusListener> deviceStatusListener;
    /**
     * Single-slot listeners: each setter replaces the previous one, and null turns delivery off.
     */
    private static PlayListener playListener;
    private static PlayListener mAnchorPlayListener;
    private static RecorderListener recorderListener;
    private static List<SettingsListener> settingsListener;

    @Override
    public void onCreate() {
        super.onCreate();


        Logger.d(tag, "onCreate: ");
        // A service launched with startForegroundService on Android O and later must enter the
        // foreground soon after starting, so the notification is posted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(BridgeService.SERVICE_ID, AppUtils.getForegroundNotification(this));
        }

        // Synchronized lists let registration and callbacks run on different threads; creating the
        // service again replaces them and drops earlier registrations.
        deviceStatusListener = Collections.synchronizedList(new Vector<DeviceStatusListener>());
        settingsListener = Collections.synchronizedList(new Vector<SettingsListener>());
        DeviceSDK.initialize("");
        DeviceSDK.setCallback(this);
        DeviceSDK.networkDetect();


    }

    @Override
    public void onDestroy() {

        DeviceSDK.unInitSearchDevice();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY: if the process is killed, the system does not restart the service
        // until it is started again.
        return START_NOT_STICKY;
    }

    /**
     * Adds the listener only if not already present, so registering the same object twice adds it
     * once and the second call returns false.
     */
    public static boolean registerDeviceStatusListener(DeviceStatusListener listener) {
        if (!deviceStatusListener.contains(listener)) {
            deviceStatusListener.add(listener);
            return true;
        }
        return false;
    }

    /**
     * Removes all device status listeners at once.
     */
    public static void unRegisterDeviceStatusListener() {
        deviceStatusListener.clear();
    }

    /**
     * 反注册订阅者
     */
    public static boolean unRegisterDeviceStatusListener(DeviceStatusListener listener) {
        // Returns false when the listener was never registered, leaving the list unchanged.
        if (deviceStatusListener.contains(listener)) {
            deviceStatusListener.remove(listener);
            return true;
        }
        return false;
    }

    public static void setPlayListener(PlayListener playListener) {
        BridgeService.playListener = playListener;
    }

    public static void setRecorderListener(RecorderListener recorderListener) {
        BridgeService.recorderListener = recorderListener;
    }

    private static SettingsListener mAnchorListener;

    public static SettingsListener getAnchorListener() {
        return mAnchorListener;
    }

    public static void setAnchorListener(SettingsListener anchorListener) {
        mAnchorListener = anchorListener;
    }

    /**
     * Same duplicate rule as device status listeners: a second registration of one object returns
     * false.
     */
    public static boolean registerSettingsListener(SettingsListener listener) {
        if (!settingsListener.contains(listener)) {
            settingsListener.add(listener);
            return true;
        }
        return false;
    }

    public static void unRegisterSettingsListener() {
        settingsListener.clear();
    }


    public static boolean unRegisterSettingsListener(SettingsListener listener) {
        if (settingsListener.contains(listener)) {
            settingsListener.remove(listener);
            return true;
        }
        return false;
    }

    /**
     * 获取直播数据监听器
     * @return mAnchorPlayListener
     */
    public static PlayListener getAnchorPlayListener() {
        return mAnchorPlayListener;
    }

    /**
     * 设置直播数据监听器
     * @param anchorPlayListener 直播数据监听器
     */
    public static void setAnchorPlayListener(PlayListener anchorPlayListener) {
        mAnchorPlayListener = anchorPlayListener;
    }

    public void CallBack_GetParam(long userId, long nType,
                                  String paramBuf) {
        System.out.println("|-------------------param==" + paramBuf
                + "--------------|");
        // The lock is the synchronized list itself, so registration cannot change it while the
        // index loop runs; each listener is called on the thread that invoked this method.
        synchronized (settingsListener) {
            for (int i = 0; i < settingsListener.size(); i++) {
                settingsListener.get(i)
                        .callBack_getParam(userId, nType, paramBuf);
            }

        }
    }

    public void CallBack_SetParam(long userId, long nType,
                                  int result) {
        synchronized (settingsListener) {
            for (int i = 0; i < settingsListener.size(); i++) {
                settingsListener.get(i)
                        .callBack_setParam(userId, nType, result);
            }
        }
    }

    public void CallBack_Event(long eventId, long eventValue)
    {
        // intValue keeps only the low 32 bits, e.g. an eventValue of 4294967297 becomes type 1.
        int type = new Long(eventValue).intValue();
        synchronized (deviceStatusListener)
        {
            for (int i = 0; i < deviceStatusListener.size(); i++)
            {
                deviceStatusListener.get(i).receiveDeviceStatus(eventId, type);

            }

        }

    }

    public void VideoData(long userid, byte[] videodata, int len, int width,
                          int height, int videotype, int framedata) {

    }

    public void CallBack_RGB(long userId, byte[] image, int type, int w,
                             int h) {
        // Frames are dropped when no play listener is set.
        if (playListener != null) {
            playListener.callBack_RGB(userId, image, type, w, h);
        }

    }

    public void callBackAudioData(long nSessionId, byte[] pcm, int len) {
        // The same PCM buffer goes to both the play and recorder listeners, play first; either may
        // be absent.
        if (playListener != null) {
            playListener.callBackAudioData(nSessionId, pcm, len);
        }

        if (recorderListener != null) {
            recorderListener.callBackAudioData(nSessionId, pcm, len);
        }
    }

    public void CallBack_SnapShot(long userId, byte[] pictureBuf, int length) {
    }

    public void CallBack_RecordFileList(long userId, int filecount,
                                        String fname, String fdate, int fsize) {
        System.out.println("|-----------------filecount==" + filecount
                + "---fname==" + fname + "------|");
        // Forwarded to every settings listener under the list lock, like the parameter callbacks.
        synchronized (settingsListener) {
            for (int i = 0; i < settingsListener.size(); i++) {
                settingsListener.get(i).recordFileList(userId, filecount, fname,
                        fdate, fsize);
            }
        }
    }
    public void CallBack_RecordFileListV2(long userId, String jsonString) {

    }

    public void CallBack_RecordPlayPos(long userId, int pos) {
        // Only the position reaches subscribers; userId is not part of the posted IPCPlayPos
        // event.
        EventBus.getDefault().post(new IPCPlayPos(pos));
    }

    public void CallBack_RecordPicture(long userId, byte[] pic, int length) {
    }

    public void CallBack_VideoData(long userId, byte[] videoData,
                                   int videoDatalength, int videoType) {
    }

    public void CallBack_AlarmMessage(long userId, int arg) {
        System.out.println("................");
    }


    public void showNotification(String ticker, BluetoothClass.Device device, int id) {

    }

    public void CallBack_P2PMode(long userId, int mode) {
    }

}
