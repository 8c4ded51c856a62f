/*
 * Retrofit callback for the plug fragment that ignores any HTTP response. On a network failure it
 * closes the loading overlay and shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyPlugsErrorOnlyCallback implements Callback<StringResponseEntry> {


        /**
         * A reply, whatever its status, does nothing here, so the loading overlay stays open after
         * a response.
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

    ModifyPlugsErrorOnlyCallback(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }
}
