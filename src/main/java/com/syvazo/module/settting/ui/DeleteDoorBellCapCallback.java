/*
 * Handles the reply to a doorbell capture delete. Both outcomes close the timeout loading dialog.
 * Any HTTP reply updates the fragment's list, and a failed call shows an error toast instead.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteDoorBellCapCallback implements Callback<StringResponseEntry> {
  final DeleteDoorBellCapConfirmListener parent;
  private final int position;

  DeleteDoorBellCapCallback(DeleteDoorBellCapConfirmListener parent, int position) {
    this.parent = parent;
    this.position = position;
  }

  @Override public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    parent.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
    // Removes whatever row holds the index captured at confirm time, so capList must keep that
    // order until the reply arrives; once the last row is gone the empty view shows.
    parent.fragment.capList.remove(position);
    parent.fragment.capAdapter.setData(parent.fragment.capList);
    parent.fragment.capAdapter.notifyDataSetChanged();
    if (parent.fragment.capList.size() <= 0) {
      parent.fragment.listviewEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onFailure(Call<StringResponseEntry> call, Throwable t) {
    parent.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
    parent.fragment.showErrorToast();
  }
}
