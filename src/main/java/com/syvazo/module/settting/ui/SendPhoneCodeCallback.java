/*
 * Handles the reply to requesting a verification code for a new number. On status 1 it stores
 * verifyPrefix and snapshots the number and zone into pendingPhone and pendingPhoneZone, which
 * ChangePhoneConfirmCallback later saves. It then starts the resend countdown and switches the
 * form to code entry. Status -31, whether in the body or in a network failure, shows the
 * phone-exists message; other outcomes show the error toast.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.BindPhoneEntry;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendPhoneCodeCallback implements Callback<BindPhoneEntry> {
    final ChangePhoneFragment fragment;

    SendPhoneCodeCallback(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BindPhoneEntry> call, Response<BindPhoneEntry> response) {
        BindPhoneEntry entry = response.body();
        if (entry != null && fragment.isAdded()) {
            if (entry.getStatus() == 1) {
                fragment.verifyPrefix = entry.getResult();
                fragment.pendingPhone = fragment.changePhone.getText().toString();
                // Only the text before the first space is kept. For example, a zone field reading
                // "+1 Zone" stores "+1", and text without a space is kept whole.
                fragment.pendingPhoneZone = fragment.changePhoneZone.getText().toString().split(" ")[0];
                fragment.countdownAnimator.start();
                fragment.changePhoneMessage.setText("");
                // The same button now acts as confirm and gets the inactive background until a
                // code is typed.
                fragment.changePhoneSend.setLocalText(fragment.getResources().getString(R.string.change_phone_confirm));
                fragment.changePhoneSend.setBackground(fragment.getResources().getDrawable(R.drawable.alpha_input_rectangle));
                // Setting codeSent makes both phone-field watchers stop changing the button.
                fragment.codeSent = true;
                fragment.changePhoneMessageLayout.setVisibility(View.VISIBLE);
            } else if (entry.getStatus() == -31) {
                fragment.showToast(fragment.getResources().getString(R.string.error_phone_exist));
            } else {
                fragment.showErrorToast();
            }
        } else if (fragment.isAdded()) {
            // A null body while the fragment is attached is treated as an error.
            fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<BindPhoneEntry> call, Throwable throwable) {
        if (fragment.isAdded()) {
            if (throwable instanceof NetWorkException) {
                if (((NetWorkException) throwable).getStatus() == -31) {
                    fragment.showToast(fragment.getResources().getString(R.string.error_phone_exist));
                } else {
                    fragment.showErrorToast();
                }
            } else {
                fragment.showErrorToast();
            }
        }

    }
}
