/*
 * Handles the generate-new-password action. It closes the settings dialog, creates a fresh
 * password and encrypts it with the device id into a key. It then merges that key into the
 * fragment's QR JSON and opens GenerateNewPwdActivity with all of these as extras.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.crypto.CodecUtils;
import com.syvazo.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

class GenerateNewPwdClickListener implements View.OnClickListener {
    final IPCFragment fragment;

    GenerateNewPwdClickListener(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // settingDialog must be non-null on entry; it is dismissed and cleared before anything
        // else.
        this.fragment.settingDialog.dismiss();
        this.fragment.settingDialog = null;
        Bundle bundle = new Bundle();
        bundle.putString("name", this.fragment.name);
        bundle.putString("devID", this.fragment.devId);
        bundle.putLong("userID", this.fragment.mUserid);
        // New 6-character random password. The key encrypts "devId:pwd", for example
        // "dev1:ab12cd".
        String pwd = DensityUtil.RandomString(6);
        bundle.putString("pwd", pwd);
        String key = CodecUtils.Encrypt(this.fragment.devId + ":" + pwd);
        // mKey must be a JSON object. On a syntax error newQR is left out, and the activity
        // still starts.
        try {
            Map<String, String> qrMap = new Gson().fromJson(this.fragment.mKey, Map.class);
            qrMap.put("key", key);
            bundle.putString("newQR", new GsonBuilder().disableHtmlEscaping().create().toJson(qrMap));
        } catch (JsonSyntaxException e) {
        }
        Intent intent = new Intent(this.fragment, GenerateNewPwdActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
