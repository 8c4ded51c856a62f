/*
 * Receives the result of the on/off request that SmartPlugsItemClickListener sends for one plug,
 * and reaches that listener's fragment to update its plugs list and grid adapter.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SmartPlugStatusChangeCallback implements Callback<StringResponseEntry> {
    final SmartPlugsItemClickListener itemClickListener;
    private final int position;

    SmartPlugStatusChangeCallback(SmartPlugsItemClickListener listener, int position) {
        this.itemClickListener = listener;
        this.position = position;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        // On failure the plug at the index captured at tap time leaves its loading state and the
        // grid is redrawn, so the plug can be tapped again.
        this.itemClickListener.fragment.plugs.get(this.position).setIsLoading(false);
        this.itemClickListener.fragment.gridAdapter.notifyDataSetChanged();
    }
}
