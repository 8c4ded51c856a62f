/*
 * Retrofit callback for the modifyXiaoHeiCall request made by HDModeSwitchListener. Success and
 * failure both close the fragment's timeout loading screen, so neither the response body nor the
 * HTTP status is examined.
 */
package com.syvazo.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyXiaoHeiCallback implements Callback<StringResponseEntry> {
    final HDModeSwitchListener outer;

    ModifyXiaoHeiCallback(HDModeSwitchListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        outer.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        outer.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
    }
}
