/*
 * Retrofit callback for a ReadyToArmDialogFragment request whose body parses to
 * StringResponseEntry.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReadyToArmDialogCallback implements Callback<StringResponseEntry> {
  final ReadyToArmDialogFragment fragment;

  ReadyToArmDialogCallback(ReadyToArmDialogFragment fragmentParam) {
    this.fragment = fragmentParam;
  }

  @Override
  public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
  }

  @Override
  public void onFailure(Call<StringResponseEntry> call, Throwable t) {
    // Failures are logged under the ReadyToArmDialogFragment tag, and the throwable's toString
    // gives its class and message.
    Logger.d("ReadyToArmDialogFragment", "on Failure: " + t.toString());
  }
}
