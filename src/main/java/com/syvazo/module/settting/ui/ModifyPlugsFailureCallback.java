/*
 * Retrofit callback for the plug fragment that acts only on transport failure: it closes the
 * loading overlay and shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyPlugsFailureCallback implements Callback<StringResponseEntry> {


        /**
         * Responses are ignored entirely, including error statuses, and the overlay is not closed
         * on this path.
         */
        @Override
        public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

        }

        @Override
        public void onFailure(Call<StringResponseEntry> call, Throwable t) {
            fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
            fragment.showErrorToast();
        }
    final ModifyASKPlugsFragment fragment;

    ModifyPlugsFailureCallback(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }
}
