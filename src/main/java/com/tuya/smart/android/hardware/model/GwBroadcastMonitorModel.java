/*
 * Binds to GwBroadcastMonitorService over AIDL and forwards the gateway lists the service pushes
 * to a single registered GwCallback. startMonitor binds only while the app is in the foreground.
 * Once connected, the model registers its own monitor stub, whose update runs the callback on the
 * shared TuyaExecutor. closeMonitor unregisters by package name, unbinds and stops the service,
 * and onDestroy does the same and marks the model finished. Binding, connection handling and
 * closing run as executor tasks, and the volatile fields hold the state they share.
 */
package com.tuya.smart.android.hardware.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.tuya.smart.android.base.executor.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.hardware.IUDPBroadcastAidlInterface;
import com.tuya.smart.android.hardware.IUDPMonitorAidlInterface;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.android.hardware.service.GwBroadcastMonitorService;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.security.wgine.model.TuyaActivityLifecycleCallback;

import java.util.List;

public class GwBroadcastMonitorModel extends BaseModel implements IBroadcastMonitorModel {
    private static final String TAG = "GwBroadcastMonitorModel";
    public interface GwCallback{
        void receive(List<HgwBean> list);
    }

    /**
     * Null until onServiceConnected runs, and null again after a disconnect or a successful close;
     * startMonitorReal and closeMonitor use it to tell whether a binding exists.
     */
    volatile IUDPBroadcastAidlInterface mIUDPBroadcastAidlInterface;
    volatile GwCallback mGwCallback;
    private volatile boolean finished = false;
    public GwBroadcastMonitorModel(Context context){
        super(context);
        finished = false;
    }

    /**
     * Replaces any earlier callback, since only one is held; returns this so it can be chained
     * after the constructor.
     */
    public GwBroadcastMonitorModel registerCallback(GwCallback gwCallback) {
        mGwCallback = gwCallback;
        return this;
    }

    /**
     * The service calls into this stub on binder threads: update hands gateway lists to the
     * executor, and closeService makes this side run closeMonitor.
     */
    IUDPMonitorAidlInterface mIUDPMonitorAidlInterface = new IUDPMonitorAidlInterface.Stub() {
        @Override
        public void update(final List<HgwBean> list) throws RemoteException {
            TuyaExecutor.getInstance().excutorDiscardOldestPolicy(new Runnable() {
                @Override
                public void run() {
                    // The callback is read when the task runs, so one registered after the update
                    // arrived still receives it, and with none registered the list is dropped.
                    if(mGwCallback != null){
                        mGwCallback.receive(list);
                    }
                }
            });

        }

        @Override
        public String getAppId() {
            // The same package name that closeMonitor passes to unRegisterCallback.
            return mContext.getPackageName();
        }

        @Override
        public void closeService() throws RemoteException {
            closeMonitor();
        }
    };

    /**
     * In the background nothing is scheduled; a later checkServiceAndStart or restart request
     * tries again.
     */
    public void startMonitor() {
        if(TuyaActivityLifecycleCallback.getInstance(TuyaSdk.getApplication()).isForeground()){
            startMonitorReal();
        }
    }


    private void startMonitorReal() {
        L.d("GwBroadcastMonitorModelg", "startMonitor");
        TuyaExecutor.getInstance().excutorDiscardOldestPolicy(new Runnable() {
            @Override
            public void run() {
                // Binding is skipped while a binder is held, so repeated starts do not bind again
                // once connected.
                if (mIUDPBroadcastAidlInterface == null && mServiceConnection != null) {
                    L.d(TAG, "mIUDPBroadcastAidlInterface == null");
                    Intent intent = getIntent();
                    // When getIntent returns null, a fallback intent names the service class
                    // directly with the tcp action, and the service is started before binding to
                    // it.
                    if (intent == null){
                        intent = new Intent(mContext, GwBroadcastMonitorService.class);
                        intent.setAction("tuya.intent.action.tcp");
                        intent.addCategory("tuya");
                        mContext.startService(intent);
                    }
                    mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
                }
            }
        });
    }

    volatile ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, final IBinder iBinder) {

            TuyaExecutor.getInstance().excutorDiscardOldestPolicy(new Runnable() {
                @Override
                public void run() {
                    L.d(TAG, "onServiceConnected ");
                    // Registering the stub lets the service call update; a failure is only
                    // printed, and the interface stays set, so startMonitorReal will not retry the
                    // bind.
                    mIUDPBroadcastAidlInterface = IUDPBroadcastAidlInterface.Stub.asInterface(iBinder);
                    try {
                        mIUDPBroadcastAidlInterface.registerCallback(mIUDPMonitorAidlInterface);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            L.d(TAG, "onServiceDisconnected ");
            // Clearing the binder lets the next startMonitor bind again.
            mIUDPBroadcastAidlInterface = null;
        }
    };

    public void closeMonitor() {
        TuyaExecutor.getInstance().excutorDiscardOldestPolicy(new Runnable() {
            @Override
            public void run() {
                // All steps share one try block, so if unRegisterCallback throws, the unbind and
                // stop are skipped and the interface stays set.
                if (mIUDPBroadcastAidlInterface != null && mServiceConnection != null) {
                    try {
                        mIUDPBroadcastAidlInterface.unRegisterCallback(mContext.getPackageName());
                        mContext.unbindService(mServiceConnection);
                        Intent intent = getIntent();
                        if(intent != null){
                            mContext.stopService(intent);
                        }
                        mIUDPBroadcastAidlInterface = null;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void checkServiceAndStart(){
        // Starts unless the model is both finished and still holding a binder; startMonitor still
        // applies the foreground check.
        if(!finished || mIUDPBroadcastAidlInterface == null){
            startMonitor();
        }
    }

    /**
     * Turns the udp action into an explicit intent for GwBroadcastMonitorService through TuyaUtil;
     * closeMonitor stops the service only when this is non-null.
     */
    final Intent getIntent(){
        Intent intent = new Intent();
        intent.setAction("tuya.intent.action.udp");
        intent.addCategory("tuya");
        return TuyaUtil.getExplicitIntent(mContext, intent, GwBroadcastMonitorService.class.getName());
    }

    @Override
    public void onDestroy() {
        // closeMonitor is only queued here, so finished becomes true before the unbind actually
        // happens.
        closeMonitor();
        finished = true;
    }
}
