/*
 * Generates a random six-character password for the device. It encrypts the device ID joined to
 * that password with a colon. It then opens GenerateNewPwdActivity with the device name, device
 * ID, user ID and plain password, plus a rewritten QR payload when the stored QR string parses as
 * JSON. Login is flagged as not needed on the main activity first.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvazo.util.RandomStringUtil;
import com.encryption.EncryptUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

class ChangePasswordClickListener implements View.OnClickListener {
  final IpcDetailSetting setting;

  ChangePasswordClickListener(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onClick(View view) {
      setting.getMainActivity().setNotNeedToLogin(true);
      Bundle bundle = new Bundle();
      bundle.putString("name", setting.data.getName());
      bundle.putString("devID", setting.data.getDevId());
      bundle.putLong("userID", setting.data.getUserid());
      String pwd = RandomStringUtil.RandomString(6);
      bundle.putString("pwd", pwd);
      String enkey = EncryptUtil.Encrypt(setting.data.getDevId() + ":" + pwd);
      try {
          // The QR string is read as a JSON map and its "key" entry is set to the encrypted value.
          // It is written back with HTML escaping off, so characters such as = and < stay literal.
          // On a JSON syntax error, "newQR" is left out of the bundle.
          Map q = new Gson().fromJson(setting.data.getReadQRcodeImageStr(), Map.class);
          q.put("key", enkey);
          bundle.putString("newQR", new GsonBuilder().disableHtmlEscaping().create().toJson(q));
      } catch (JsonSyntaxException e) {

      }
      Intent intent = new Intent(setting.getDelegateActivity(), GenerateNewPwdActivity.class);
      intent.putExtras(bundle);
      setting.startActivity(intent);
  }
}
