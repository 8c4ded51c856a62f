/*
 * Handles the reply to the password check request. Status 1 closes this step and opens
 * APStepThreeFragment with the same mode and device wifi list; any other status, a null body or a
 * transport failure closes the loader and shows an error toast.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckPasswordCallback implements Callback<StringResponseEntry> {
    final APStepCheckPasswordFragment fragment;

    CheckPasswordCallback(APStepCheckPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        // Status 1 is the only success value, and the null check sends an empty body down the
        // error path.
        if (response.body() != null && response.body().getStatus() == 1) {
            //success
            fragment.removeSelf();
            fragment.closeLoadingFragment();
            fragment.getDelegateActivity().addCommonFragment(APStepThreeFragment.newInstance(fragment.mMode, fragment.deviceWifiList,true));

        } else {
            fragment.closeLoadingFragment();
            fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.showErrorToast();
        fragment.closeLoadingFragment();
    }
}
