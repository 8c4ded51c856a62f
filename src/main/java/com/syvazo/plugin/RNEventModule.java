/*
 * Native module exposed to JavaScript as "RNManager". It lets the plugin close its host activity
 * through EventBus and builds request parameters with ByteUtils.getSC from the given map plus
 * device id, timestamp and user token. It also turns responses back through getReverSC and shows
 * alert, loading, success and failure dialogs. The loading, success and failure methods post
 * Runnables to the activity's UI thread. Those Runnables read and replace the dialog and
 * errorDialog fields here.
 */
package com.syvazo.plugin;

import android.app.Activity;

import com.syvazo.http.ByteUtils;
import com.syvazo.module.settting.ui.CustomAlertDialog;
import com.syvazo.module.settting.ui.LoadingDialog;
import com.syvazo.user.UserManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RNEventModule extends ReactContextBaseJavaModule {
    Activity activity;
    /**
     * Current loading dialog: replaced by ShowLoadingDialogTask and dismissed by
     * DismissDialogTask.
     */
    LoadingDialog dialog;
    /**
     * Last failure alert, dismissed by ShowFailTask before it shows a new one.
     */
    CustomAlertDialog errorDialog;

    @Override
    public String getName() {
        return "RNManager";
    }

    public RNEventModule(ReactApplicationContext reactContext, Activity activity) {
        super(reactContext);
        this.activity = activity;
    }

    @ReactMethod
    public void exitRN() {
        // PluginActivity handles event type 1 on the main thread by finishing.
        EventBus.getDefault().post(new EventMessage(1));
    }

    @ReactMethod
    public void encryptParameters(ReadableMap map, Callback successCallback) {
        try {
            // The cast assumes the bridge hands over a ReadableNativeMap.
            HashMap<String, Object> hm = ((ReadableNativeMap) map).toHashMap();
            WritableMap params = Arguments.createMap();
            JSONObject j = new JSONObject();
            for (String k : hm.keySet()) {
                try {
                    // Nested maps become JSONObjects; for other values the Map cast throws, and
                    // the catch stores the value as it is.
                    j.put(k, new JSONObject((Map) hm.get(k)));
                } catch (Exception e) {
                    j.put(k, hm.get(k));
                }
            }
            j.put("deviceid", UserManager.getInstance().getCurrentDeviceId());
            j.put("gmtime", System.currentTimeMillis());
            // Builds the token text from the user token, "_", and the current milliseconds times
            // 1000; for example, token abc at 1000 ms gives "abc_1000000" before getSC.
            params.putString("token", ByteUtils.getSC(UserManager.getInstance().getUser().getResult().getToken() + "_" + System.currentTimeMillis() * 1000));
            params.putString("gm", "1");
            params.putString("json", ByteUtils.getSC(j.toString()));
            successCallback.invoke(params);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @ReactMethod
    public void decryptResult(String data, Callback successCallback) {
        // Hands the getReverSC result of the string straight back to JS.
        successCallback.invoke(ByteUtils.getReverSC(data));
    }

    @ReactMethod
    public void showAlertView(String messageDetail, Callback successCallback) {
        // Built and shown on the calling thread, unlike the other dialog methods; only OK is wired
        // to the callback.
        CustomAlertDialog.createBuilder(this.activity).setOk("OK").setIsShowSuccessView(false).setCancel("Cancel").setAutoDissmiss(true).setOKListener(new AlertOkListener(this, successCallback)).setContent(messageDetail).preBuilder().show();
    }

    @ReactMethod
    public void stopLoading() {
        this.activity.runOnUiThread(new DismissDialogTask(this));
    }

    @ReactMethod
    public void startLoading() {
        this.activity.runOnUiThread(new ShowLoadingDialogTask(this));
    }

    @ReactMethod
    public void showSucceedView() {
        this.activity.runOnUiThread(new ShowSuccessTask(this));
    }

    @ReactMethod
    public void showFailView() {
        this.activity.runOnUiThread(new ShowFailTask(this));
    }
}
