/*
 * Retrofit callback for a request whose body parses to StringResponseEntry, holding its
 * MainActivity. Retrofit calls onResponse for any HTTP reply, error codes included, and onFailure
 * for network or conversion errors.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MainActivityNetworkCallback implements Callback<StringResponseEntry> {
  final MainActivity activity;

  MainActivityNetworkCallback(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
  }

  @Override
  public void onFailure(Call<StringResponseEntry> call, Throwable t) {
  }
}
