/*
 * Renders the device's stored QR string to a bitmap. It opens ReadCurrentPwdActivity with the
 * device ID, current password, name and that bitmap, after flagging login as not needed on the
 * main activity.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvazo.util.QrCodeUtils;

class ShowQrClickListener implements View.OnClickListener {
  final IpcDetailSetting setting;

  ShowQrClickListener(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onClick(View view) {
      setting.getMainActivity().setNotNeedToLogin(true);
      // The bitmap is kept in qrBitmap and also passed as a parcelable extra.
      setting.qrBitmap = QrCodeUtils.createQRImage(setting.data.getReadQRcodeImageStr());
      Bundle bundle = new Bundle();
      bundle.putString("devID", setting.data.getDevId());
      bundle.putString("pwd", setting.data.getPwd());
      bundle.putString("name", setting.data.getName());
      bundle.putParcelable("bitmap", setting.qrBitmap);
      // The intent's context comes from getActivity(), not from the delegate activity used by the
      // change-password flow.
      Intent intent = new Intent(setting.getActivity(), ReadCurrentPwdActivity.class);
      intent.putExtras(bundle);
      setting.startActivity(intent);
  }
}
