/*
 * Fills the smart plug grid from the category response: each returned item becomes a
 * SmartPlugsData appended to SmartPlugsListFragment.plugs, and the grid adapter is then refreshed.
 * Success and failure both end by closing the fragment's loading view.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import android.view.View;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.SmartPlugsData;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SmartPlugsCategoryCallback implements Callback<CategoryPlugsEntry> {
    final SmartPlugsListFragment fragment;

    SmartPlugsCategoryCallback(SmartPlugsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CategoryPlugsEntry> call, Response<CategoryPlugsEntry> response) {
        SmartPlugsData data;
        CategoryPlugsEntry entry = response.body();
        // Items are added only while the fragment is attached and the body, its result and the
        // data list all exist; otherwise nothing is appended, but the steps after this block still
        // run.
        if (this.fragment.isAdded() && entry != null && entry.getResult() != null && entry.getResult().getDatas() != null) {
            for (int i = 0; i < entry.getResult().getDatas().size(); i++) {
                data = new SmartPlugsData();
                data.setName(entry.getResult().getDatas().get(i).getName()).setIsOpen(entry.getResult().getDatas().get(i).isEnable()).setPlugId(entry.getResult().getDatas().get(i).getId());
                // Unnamed plugs fall back to "<type>_<id>"
                if (TextUtils.isEmpty(data.getName())) {
                    // The type comes from UserManager by plug id, e.g. id "5" gives
                    // "<localized type>_5".
                    data.setName(new StringBuilder(String.valueOf(StringResUtils.getLocalizedString(UserManager.getInstance().getSTypeByID(data.getPlugId())))).append("_").append(data.getPlugId()).toString());
                }
                // Appends to whatever plugs already holds; the list isn't cleared here, so a
                // repeated response adds its items again.
                this.fragment.plugs.add(data);
            }
            this.fragment.gridAdapter.notifyDataSetChanged();
        }
        // The right bar button is shown only when at least one plug is present and the permission
        // from UserManager equals 30; nothing here hides it.
        if (this.fragment.plugs.size() > 0 && 30 == UserManager.getInstance().getMultiDataEntry().getResult().getPermission()) {
            this.fragment.commonBarRight.setVisibility(View.VISIBLE);
        }
        this.fragment.closeLoadingFragment();
    }

    @Override
    public void onFailure(Call<CategoryPlugsEntry> call, Throwable t) {
        this.fragment.closeLoadingFragment();
    }
}
