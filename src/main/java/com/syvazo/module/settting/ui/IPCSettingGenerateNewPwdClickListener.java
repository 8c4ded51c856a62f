/*
 * On click, builds the extras for GenerateNewPwdActivity: the device name, ID and user id, a fresh
 * six-character password, and a new QR payload whose "key" entry holds the encrypted ID and
 * password. The QR payload starts from the fragment's stored key JSON, so that JSON's other
 * entries carry over unchanged.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.codec.CodecUtils;
import com.syvazo.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

class IPCSettingGenerateNewPwdClickListener implements View.OnClickListener {
    final IPCSettingFragment fragment;

    IPCSettingGenerateNewPwdClickListener(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("name", this.fragment.name);
        bundle.putString("devID", this.fragment.devId);
        bundle.putLong("userID", this.fragment.mUserid);
        // The same value goes into the bundle and into the encrypted key, so both describe one
        // password.
        String newPassword = DensityUtil.RandomString(6);
        bundle.putString("pwd", newPassword);
        // The plain text is the device ID and password joined by a colon, e.g. ID "CAM01" and
        // password "a1b2c3" give "CAM01:a1b2c3" to encrypt.
        String encryptedKey = CodecUtils.Encrypt(this.fragment.devId + ":" + newPassword);
        try {
            // If mKey is not valid JSON, JsonSyntaxException is caught and "newQR" is left out of
            // the bundle, but the activity still starts.
            Map map = new Gson().fromJson(this.fragment.mKey, Map.class);
            map.put("key", encryptedKey);
            bundle.putString("newQR", new GsonBuilder().disableHtmlEscaping().create().toJson(map));
        } catch (JsonSyntaxException e) {
        }
        Intent intent = new Intent(this.fragment.getDelegateActivity(), GenerateNewPwdActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
