/*
 * Handles the reset-password response for ForgetPassConfirmFragment. It first hides the loading
 * view. On success it returns to a login screen and shows a success toast; otherwise it shows an
 * error-code dialog or an error toast.
 */
package com.syvazo.module.login;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.LoginResponse;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResetPasswordCallback implements Callback<LoginResponse> {
    final ForgetPassConfirmFragment fragment;


    ResetPasswordCallback(final ForgetPassConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // Runs before anything else on every response, so the loading view is closed whatever the
        // outcome.
        fragment.closeLoadingFragment();

        LoginResponse entry = response.body();

        // Only status 1 counts as success; a null body or any other status goes to
        // showErrorCodeDialog.
        if (entry != null && entry.getStatus() == 1) {
            // Returns to LoginFragment when the delegate activity reports that one exists, and to
            // PhoneLoginFragment otherwise.
            if (fragment.getDelegateActivity().isCommonFragmentExist(LoginFragment.class.getName())) {
                fragment.getDelegateActivity().removeToFragment(LoginFragment.class.getName());
            } else {
                fragment.getDelegateActivity().removeToFragment(PhoneLoginFragment.class.getName());
            }
            // The success message comes from the fragment's resources and is shown after the
            // fragment removal.
            fragment.showToast(fragment.getResources().getString(R.string.forget_confirm_password_success));
        } else {
            fragment.showErrorCodeDialog();
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // Closed first, matching onResponse, so no failure path leaves the loading view up.
        fragment.closeLoadingFragment();
        // Reads the status by casting the throwable to NetWorkException; status -52 gets the same
        // error-code dialog as a failed response, and any other status gets the generic error
        // toast.
        if (((NetWorkException) t).getStatus() == -52) {
            fragment.showErrorCodeDialog();
        } else {
            fragment.showErrorToast();
        }
    }
}
