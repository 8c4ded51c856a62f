/*
 * Finishes a plug removal request for the list fragment. On any reply it closes the loader,
 * removes the adapter row at the position captured at construction, and updates the empty
 * placeholder. On a transport failure it closes the loader and shows an error toast instead.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemovePlugCallback implements Callback<StringResponseEntry> {
    final SimplePlugsListFragment fragment;
    /**
     * The adapter index of the plug being removed, fixed when the callback is created.
     */
    private final int position;

    RemovePlugCallback(SimplePlugsListFragment simplePlugsListFragment, int i) {
        this.fragment = simplePlugsListFragment;
        this.position = i;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        // Any HTTP response, even an error status, takes this path and removes the row.
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        this.fragment.adapter.remove(this.position);
        // The empty placeholder shows only when the plugs list is empty.
        if (this.fragment.plugs.size() <= 0) {
            this.fragment.listviewEmpty.setVisibility(View.VISIBLE);
        } else {
            this.fragment.listviewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        this.fragment.showErrorToast();
    }
}
