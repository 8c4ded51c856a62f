/*
 * Completes the step after Tuya registration. A response whose body has status 1 triggers
 * UserManager.loginTuya with the account, password and code carried over from
 * TuyaRegisterCallback. Any other status, and any failure, is dropped without a retry.
 */
package com.syvazo.util;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TuyaLoginResponseCallback implements Callback<StringResponseEntry> {
  final TuyaRegisterCallback registerCallback;
  private final String account;
  private final String password;
  private final String code;

  TuyaLoginResponseCallback(TuyaRegisterCallback owner, String account, String password, String code) {
    this.registerCallback = owner;
    this.account = account;
    this.password = password;
    this.code = code;
  }

  @Override
  public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    if (response.body().getStatus() == 1) {
      //等于1说明好了
      registerCallback.manager.loginTuya(this.account, this.password, this.code);
    }
  }

  @Override
  public void onFailure(Call<StringResponseEntry> call, Throwable t) {
  }
}
