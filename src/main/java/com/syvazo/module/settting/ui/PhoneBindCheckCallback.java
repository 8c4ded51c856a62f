/*
 * Handles the reply to a bind check for ChangePhoneFragment. On status 1 the result is saved as
 * verifyPrefix and passed to a new UnbindPhoneFragment added through the delegate activity. Other
 * statuses and a null body do nothing. A NetWorkException with status -31 shows the phone-exists
 * message, and other failures show the generic error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.BindPhoneEntry;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PhoneBindCheckCallback implements Callback<BindPhoneEntry> {
    final ChangePhoneFragment fragment;

    PhoneBindCheckCallback(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BindPhoneEntry> call, Response<BindPhoneEntry> response) {
        BindPhoneEntry entry = response.body();
        if (entry != null && fragment.isAdded()) {
            if (entry.getStatus() == 1) {
                // The value is kept on the fragment as well as passed to
                // UnbindPhoneFragment.newInstance.
                fragment.verifyPrefix = entry.getResult();
                fragment.getDelegateActivity().addCommonFragment(UnbindPhoneFragment.newInstance(fragment.verifyPrefix));
            }
        }
    }

    @Override
    public void onFailure(Call<BindPhoneEntry> call, Throwable error) {
        if (fragment.isAdded()) {
            if (error instanceof NetWorkException) {
                // For example, a NetWorkException with status -31 shows error_phone_exist, while
                // one with status -52 falls to the generic toast.
                if (((NetWorkException) error).getStatus() == -31) {
                    fragment.showToast(fragment.getResources().getString(R.string.error_phone_exist));
                }else{
                    fragment.showErrorToast();
                }
            } else {
                fragment.showErrorToast();
            }

        } else {
            fragment.showErrorToast();
        }
    }
}
