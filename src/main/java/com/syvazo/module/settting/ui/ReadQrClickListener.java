/*
 * On click, renders the fragment's readQRcodeImageStr as a QR bitmap and opens
 * ReadCurrentPwdActivity with the device ID, password, name and that bitmap.
 */
package com.syvazo.module.settting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvazo.util.QrCodeUtils;

class ReadQrClickListener implements View.OnClickListener {
    final IPCSettingFragment fragment;

    ReadQrClickListener(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The bitmap is also kept in the fragment's qrBitmap, replacing any earlier one.
        this.fragment.qrBitmap = QrCodeUtils.createQRImage(this.fragment.readQRcodeImageStr);
        Bundle bundle = new Bundle();
        bundle.putString("devID", this.fragment.devId);
        bundle.putString("pwd", this.fragment.pwd);
        bundle.putString("name", this.fragment.name);
        bundle.putParcelable("bitmap", this.fragment.qrBitmap);
        Intent intent = new Intent(this.fragment.getActivity(), ReadCurrentPwdActivity.class);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
