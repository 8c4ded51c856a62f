/*
 * Retrofit callback whose response and failure handlers are both empty, so a request enqueued with
 * it is sent and its result ignored. Neither handler reads the stored fragment.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyPlugsNoopCallback implements Callback<StringResponseEntry> {


        @Override
        public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

        }

        @Override
        public void onFailure(Call<StringResponseEntry> call, Throwable t) {

        }
    final ModifyASKPlugsFragment fragment;

    ModifyPlugsNoopCallback(ModifyASKPlugsFragment modifyPlugsFragment) {
        this.fragment = modifyPlugsFragment;
    }
}
