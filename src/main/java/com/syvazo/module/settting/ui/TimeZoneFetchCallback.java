/*
 * Retrofit callback that fills TimeZoneFragment's list from the time zone response. On status 1 it
 * replaces timeZones with the returned list, marks the current zone in the adapter and enables the
 * right bar button only when a zone is set. Any other status, and any request failure, shows an
 * error toast instead.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.model.TimeZoneResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TimeZoneFetchCallback implements Callback<TimeZoneResponseEntry> {
    final TimeZoneFragment fragment;

    TimeZoneFetchCallback(TimeZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<TimeZoneResponseEntry> call, Response<TimeZoneResponseEntry> response) {
        // The loading view is closed first on every response, before the body is read.
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        TimeZoneResponseEntry entry = response.body();
        if (entry.getStatus() == 1) {
            // Clearing before addAll replaces the list rather than appending, so a repeated fetch
            // does not duplicate entries.
            fragment.timeZones.clear();
            fragment.timeZones.addAll(entry.getResult().getTimezonelist());
            fragment.zoneAdapter.setIndex(entry.getResult().getTimezone());
            // An empty current zone leaves the right bar button dimmed and disabled until a zone
            // exists.
            if (!TextUtils.isEmpty(entry.getResult().getTimezone())) {
                fragment.commonBarRight.setAlpha(1f);
                fragment.commonBarRight.setEnabled(true);
            } else {
                fragment.commonBarRight.setAlpha(0.5f);
                fragment.commonBarRight.setEnabled(false);
            }
            // The adapter is refreshed only after both the list and the selected index have
            // changed.
            fragment.zoneAdapter.notifyDataSetChanged();
        } else {
            fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
            fragment.showErrorToast();
        }
    }

    /**
     * Network or conversion failures take the same path as a status other than 1.
     */
    @Override
    public void onFailure(Call<TimeZoneResponseEntry> call, Throwable t) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        fragment.showErrorToast();
    }
}
