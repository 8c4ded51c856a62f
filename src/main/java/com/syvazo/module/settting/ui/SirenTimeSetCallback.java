/*
 * Ends a siren time change. The loading dialog closes on any reply and on failure, and only a
 * failed call also shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SirenTimeSetCallback implements Callback<StringResponseEntry> {
  final SirenTimeSelectCallback parent;

  SirenTimeSetCallback(SirenTimeSelectCallback parent) {
    this.parent = parent;
  }

  @Override public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    parent.fragment.closeLoadingFragment();
  }

  @Override public void onFailure(Call<StringResponseEntry> call, Throwable t) {
    parent.fragment.closeLoadingFragment();
    parent.fragment.showErrorToast();
  }
}
