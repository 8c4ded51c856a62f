/*
 * Retrofit callback whose successful reply needs no handling. On a transport failure it closes the
 * list fragment's loader through closeTimeOutLoadinFramgmentWithErrorAlert and shows the error
 * toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FailureOnlyCallback implements Callback<StringResponseEntry> {
    final SimplePlugsListFragment fragment;

    FailureOnlyCallback(SimplePlugsListFragment simplePlugsListFragment) {
        this.fragment = simplePlugsListFragment;
    }

    /**
     * Any HTTP response, including an error status, is ignored here; only a transport failure
     * reaches onFailure.
     */
    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        this.fragment.showErrorToast();
    }
}
