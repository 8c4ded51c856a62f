/*
 * Receives a MultiDataEntry from the server and publishes it. On success it updates UserManager,
 * posts GetAllDataEvent(true, false) and caches the entry as "multiData", in that order. On
 * failure it maps the NetWorkException status to an event, or stays silent.
 */
package com.syvazo.util;

import com.syvazo.user.UserManager;

import com.syvazo.http.NetWorkException;
import com.syvazo.model.DeviceNotBeloneUserEvent;
import com.syvazo.model.GetAllDataEvent;
import com.syvazo.model.MultiDataEntry;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetAllDataRetryCallback implements Callback<MultiDataEntry> {
  final UserManager manager;

  GetAllDataRetryCallback(UserManager owner) {
    this.manager = owner;
  }

  @Override
  public void onResponse(Call<MultiDataEntry> call, Response<MultiDataEntry> response) {
    MultiDataEntry entry = response.body();
    if (entry != null) {
      UserManager.getInstance().setMultiDataEntry(entry);
      EventBus.getDefault().post(new GetAllDataEvent(true, false));
      CacheStore.Put("multiData", entry);
    }
  }

  @Override
  public void onFailure(Call<MultiDataEntry> call, Throwable t) {
    // Only a NetWorkException carries a status. Every other throwable goes straight to the generic
    // GetAllDataEvent(false, false).
    if (t instanceof NetWorkException) {
      int status = ((NetWorkException) t).getStatus();
      // Status -24 gets its own second flag, (false, true), which keeps it apart from the generic
      // failure.
      if (status == -24) {
        EventBus.getDefault().post(new GetAllDataEvent(false, true));
      } else if (status == -12) {
        // -12 不做处理
      }else if (status == -25 || status == -97){
        //设备不属于当前用户
        EventBus.getDefault().post(new DeviceNotBeloneUserEvent());
      } else {
        EventBus.getDefault().post(new GetAllDataEvent(false, false));
      }
    } else {
      EventBus.getDefault().post(new GetAllDataEvent(false, false));
    }
  }
}
