/*
 * Applies the HD switch: sets the camera's video quality, stores the HDmode flag in the data's
 * JSON key, restarts the camera connection and sends the key to the server.
 */
package com.syvazo.ui;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvazo.api.ApiClient;
import com.syvazo.user.UserManager;

class HDModeSwitchListener implements OnStateSwitchedListener {
    final IPCXiaoheiSettingFragment fragment;

    HDModeSwitchListener(IPCXiaoheiSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateSwitched(boolean isOn) {
        // On maps to quality 0 and off maps to quality 1.
        if (isOn){
            fragment.data.getCamera().setVideoQuality(0);
        }else {
            fragment.data.getCamera().setVideoQuality(1);
        }
        // If the key is not valid JSON, the exception is ignored, the key stays as it was, and the
        // calls below still run.
        try {
            JSONObject json = new JSONObject(fragment.data.getKey());
            json.put("HDmode" , isOn);
            fragment.data.setKey(json.toString());

        } catch (JSONException e) {
        }
        fragment.data.getCamera().disconnect();
        fragment.data.getCamera().stopLiveShow();
        // ReconnectRunnable reconnects 500 ms later, posted to the calling thread's looper.
        new Handler().postDelayed(new ReconnectRunnable(this), 500);
        fragment.showTimeOutLoadinFramgmentWithErrorAlert();
        ApiClient.getApi().modifyXiaoHeiCall(fragment.data.getKey(), UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new ModifyXiaoHeiCallback(this));
    }
}
