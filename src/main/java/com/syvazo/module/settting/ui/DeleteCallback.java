/*
 * Receives the result of the plugin delete request enqueued by DeletePluginConfirmListener and
 * updates the list fragment's loading state through that listener's fragment reference.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the delete request in {@link OtherPluginListFragment}.
 */
class DeleteCallback implements Callback<StringResponseEntry>{
            final DeletePluginConfirmListener outer;

        DeleteCallback(DeletePluginConfirmListener outer) {
          this.outer = outer;
        }

    /**
     * Any HTTP response, whatever its status, leads to the timeout loading call with an error
     * alert; the body is not read here.
     */
    @Override
        public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
          outer.fragment.showTimeOutLoadinFramgmentWithErrorAlert();
                }

    /**
     * A network or conversion failure closes the loading fragment instead.
     */
    @Override
        public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        outer.fragment.closeLoadingFragment();
                }
}
