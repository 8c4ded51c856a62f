/*
 * Handles the read-current-password action. It closes the settings dialog and renders the
 * fragment's stored QR string to a bitmap. It then opens ReadCurrentPwdActivity with the device
 * id, password, name and that bitmap as extras.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvazo.util.QrCodeUtils;

class ReadPwdClickListener implements View.OnClickListener {
    final IPCFragment fragment;

    ReadPwdClickListener(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // settingDialog must be non-null on entry and is left null afterwards.
        this.fragment.settingDialog.dismiss();
        this.fragment.settingDialog = null;
        // The QR bitmap is rebuilt from readQRcodeImageStr on every click and overwrites
        // qrBitmap.
        this.fragment.qrBitmap = QrCodeUtils.createQRImage(this.fragment.readQRcodeImageStr);
        Bundle bundle = new Bundle();
        bundle.putString("devID", this.fragment.devId);
        bundle.putString("pwd", this.fragment.pwd);
        bundle.putString("name", this.fragment.name);
        // The bitmap travels in the Intent as a Parcelable, so its size counts toward the Binder
        // transaction limit.
        bundle.putParcelable("bitmap", this.fragment.qrBitmap);
        Intent intent = new Intent(this.fragment, ReadCurrentPwdActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
