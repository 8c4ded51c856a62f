/*
 * Routes the server's answer to a scanned QR code into the matching add screen. The second
 * character of the scanned text picks the path. "D" passes the raw body to ModifyDoorBellFragment.
 * "I" decodes the body natively and opens ApStepIpcFragment or ModifyASKPlugsFragment. Anything
 * else is parsed as JSON and dispatched by its dtype. A read error, a JSON error or a failed call
 * ends in a toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.ScanQREvent;
import com.syvazo.nova.R;
import com.syvazo.tuya.TuyaAddFragment;
import com.syvazo.util.JsonUtils;
import com.rinfon.secret.NativeHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ScanQrResponseCallback implements Callback<ResponseBody> {
    final DeviceSettingFragment fragment;
    private final ScanQREvent event;

    ScanQrResponseCallback(DeviceSettingFragment deviceSettingFragment, ScanQREvent scanQREvent) {
        this.fragment = deviceSettingFragment;
        this.event = scanQREvent;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The loading view closes before parsing, so a read or JSON error below prints a
        // stack trace and shows the illegal-ID toast.
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        try {
            String info = response.body().string();
            // Only the second character of the scanned text is compared, so that text must be at
            // least two characters long.
            if ("D".equals(String.valueOf(this.event.getResult().charAt(1)))) {
                this.fragment.getMainActivity().addCommonFragment(ModifyDoorBellFragment.newInstance(0, "", this.event.getResult(), true, info));
            } else if ("I".equals(String.valueOf(this.event.getResult().charAt(1)))) {
                // If getASKPlugMsg returns null, info stays as the raw body and is parsed
                // undecoded.
                String decodedInfo = NativeHelper.getASKPlugMsg(info);
                if (decodedInfo != null) {
                    info = decodedInfo;
                }
                this.fragment.logInfo(this.event.getResult());
                this.fragment.logInfo(new StringBuilder(String.valueOf(this.event.getResult().charAt(1))).toString());
                JSONObject msg = new JSONObject(info);
                // An "ap" flag that reads true sends the decoded text to ApStepIpcFragment and
                // skips the plug editor.
                if (JsonUtils.getBoolean(msg, "ap")) {
                    this.fragment.getDelegateActivity().addCommonFragment(ApStepIpcFragment.newInstance(info, true));
                    return;
                }
                Builder builder = new Builder();
                // Opens the plug editor in add mode for an official plug, with delete, wave and ap
                // controls hidden, using the scanned text as its id.
                builder.setId(this.event.getResult()).setAdd(true).setOffical(true).setShowDelete(false).setShowwave(false).setShowAp(false).setData(msg);
                this.fragment.getDelegateActivity().addCommonFragment(ModifyASKPlugsFragment.newInstance(builder));
            } else {
                JSONObject jsonObject = new JSONObject(info);
                // A dtype of 12 sends the raw body to a separate add fragment; every other dtype
                // opens the same add-mode plug editor as the "I" path.
                if (JsonUtils.getInt(jsonObject, "dtype") == 12) {
                    this.fragment.getMainActivity().addCommonFragment(TuyaAddFragment.newInstance(info));
                } else {
                    Builder builder = new Builder();
                    builder.setId(this.event.getResult()).setAdd(true).setOffical(true).setShowDelete(false).setShowwave(false).setShowAp(false).setData(jsonObject);
                    this.fragment.getDelegateActivity().addCommonFragment(ModifyASKPlugsFragment.newInstance(builder));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.fragment.showToast(this.fragment.getResources().getString(R.string.illegal_ID));
        } catch (JSONException e) {
            e.printStackTrace();
            this.fragment.showToast(this.fragment.getResources().getString(R.string.illegal_ID));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        // Only a Throwable whose message is exactly "message: code:403" gets the tiggle_has_plug
        // toast; any other failure, including one with a null message, reports an illegal ID.
        if ("message: code:403".equals(t.getMessage())) {
            this.fragment.showToast(this.fragment.getResources().getString(R.string.tiggle_has_plug));
        } else {
            this.fragment.showToast(this.fragment.getResources().getString(R.string.illegal_ID));
        }
    }
}
