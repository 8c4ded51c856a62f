/*
 * Appends a page of doorbell captures to the fragment's list, refreshes the adapter and hides the
 * empty view. The loading dialog closes on every outcome.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.model.DoorBell;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoorBellCapLoadCallback implements Callback<DoorBell> {
  final DoorBellCapListFragment fragment;

  DoorBellCapLoadCallback(DoorBellCapListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(Call<DoorBell> call, Response<DoorBell> response) {
    DoorBell capListResp = response.body();
    // A null body, as Retrofit gives for an error status, or an empty result leaves the list and
    // the empty view as they were.
    if (capListResp != null && capListResp.getResult().size() > 0) {
      fragment.capList.addAll(capListResp.getResult());
      fragment.capAdapter.setData(fragment.capList);
      fragment.capAdapter.notifyDataSetChanged();
      fragment.doorBellPulllayout.showLoadText();
      fragment.listviewEmpty.setVisibility(View.GONE);
    }

    fragment.closeLoadingFragment();
  }

  @Override public void onFailure(Call<DoorBell> call, Throwable t) {
    fragment.closeLoadingFragment();
  }
}
