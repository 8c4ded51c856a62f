/*
 * Receives the reply to a phone request made for UnbindPhoneFragment and writes the outcome into
 * that fragment. A body with status 1, while the fragment is added, stores the result as
 * sessionKey, starts the fragment's animator, empties the message field and resets the unbind
 * button's background. Any other response shows the error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.BindPhoneEntry;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindPhoneCallback implements Callback<BindPhoneEntry> {
    final UnbindPhoneFragment fragment;

    BindPhoneCallback(UnbindPhoneFragment unbindPhoneFragment) {
        fragment = unbindPhoneFragment;
    }

    @Override
    public void onResponse(Call<BindPhoneEntry> call, Response<BindPhoneEntry> response) {
        final BindPhoneEntry entry = response.body();
        if (entry != null && fragment.isAdded() && entry.getStatus() == 1) {
            fragment.sessionKey = entry.getResult();
            fragment.animator.start();
            fragment.changePhoneMessage.setText("");
            fragment.changePhoneUnbind.setBackground(fragment.getResources().getDrawable(R.drawable.alpha_input_rectangle));
        } else {
            fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<BindPhoneEntry> call, Throwable t) {
        // A failed call touches the fragment only while it is still added.
        if (fragment.isAdded()) {
            fragment.showErrorToast();
        }
    }
}
