/*
 * Retrofit callback for one page of DoorBell results. On success it appends the page to the
 * fragment's capList, pushes that list to capAdapter, and ends load-more with code 0 and
 * delay-hide off. On failure it ends load-more with code 1 and delay-hide on. Both paths close the
 * loading dialog.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.model.DoorBell;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoorBellCapListCallback implements Callback<DoorBell> {

    final DoorBellCapListFragment doorBellFragment;

    DoorBellCapListCallback(DoorBellCapListFragment doorBellCapListFragment) {
        doorBellFragment = doorBellCapListFragment;
    }

    @Override
    public void onResponse(Call<DoorBell> call, Response<DoorBell> response) {
        DoorBell data = response.body();
        // Only a non-empty page updates the list and hides the empty view; every page ends
        // load-more and closes loading.
        if (data.getResult().size() > 0) {
            // The page is appended rather than replacing the list, so results build up in capList
            // across calls, and the whole list is set on the adapter again.
            doorBellFragment.capList.addAll(data.getResult());
            doorBellFragment.capAdapter.setData(doorBellFragment.capList);
            doorBellFragment.capAdapter.notifyDataSetChanged();
            doorBellFragment.listviewEmpty.setVisibility(View.GONE);
        }
        doorBellFragment.doorBellPulllayout.setDelayHide(false);
        doorBellFragment.doorBellPulllayout.loadmoreFinish(0);
        doorBellFragment.closeLoadingFragment();
    }

    @Override
    public void onFailure(Call<DoorBell> call, Throwable t) {
        doorBellFragment.closeLoadingFragment();
        doorBellFragment.doorBellPulllayout.setDelayHide(true);
        doorBellFragment.doorBellPulllayout.loadmoreFinish(1);
    }
}
