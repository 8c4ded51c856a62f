/*
 * Applies the loaded SOS settings to SosSettingFragment. It shows the switch in its stored state,
 * records whether a password exists, keeps the SMS text and attaches SosSwitchListener; without a
 * password, the password and message rows are hidden.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.model.SosMessageEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SosSettingLoadCallback implements Callback<SosMessageEntry> {
    final SosSettingFragment fragment;

    SosSettingLoadCallback(SosSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<SosMessageEntry> call, Response<SosMessageEntry> response) {
        SosMessageEntry entry = response.body();
        // isAdded stops view updates after the fragment has left its activity. A null body, which
        // Retrofit returns for error status codes, changes nothing.
        if (fragment.isAdded()) {
            if (entry != null) {
                fragment.sosSettingDescriptionSwitch.setVisibility(View.VISIBLE);
                fragment.sosSettingDescriptionSwitch.setOn(entry.getResult().isEnable());
                // true when no password is set; SosSwitchListener reads it to choose between
                // toFirstOpenSos and toChangeSosEnable.
                fragment.sosEnablePending = !entry.getResult().isPassword();
                fragment.sosMessage = entry.getResult().getSms();
                fragment.sosSettingDescriptionSwitch.setOnSwitchStateChangeListener(new SosSwitchListener(this));
                if (!fragment.sosEnablePending) {
                    fragment.sosSettingPassword.setVisibility(View.VISIBLE);
                    fragment.sosSettingSosMessage.setVisibility(View.VISIBLE);
                } else {
                    fragment.sosSettingPassword.setVisibility(View.GONE);
                    fragment.sosSettingSosMessage.setVisibility(View.GONE);
                }

            }

        }

    }

    @Override
    public void onFailure(Call<SosMessageEntry> call, Throwable t) {

    }
}
