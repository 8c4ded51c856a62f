/*
 * Handles the result of the request for a category's plugs. Each returned item is copied into a
 * new PlugsData and appended to the fragment's plugs list, and then the empty view, bottom button
 * and adapter are updated. The loading overlay is closed both after a response and after a
 * failure.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.PlugsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtherPluginListCallback implements Callback<CategoryPlugsEntry> {
    final OtherPluginListFragment fragment;

    OtherPluginListCallback(OtherPluginListFragment receiver) {
        this.fragment = receiver;
    }

    @Override
    public void onResponse(Call<CategoryPlugsEntry> call, Response<CategoryPlugsEntry> response) {
        CategoryPlugsEntry categoryPlugsEntry = response.body();
        // isAdded keeps the code from touching views of a fragment that is no longer attached. The
        // null checks skip the update when the payload has no result or no data list, but loading
        // is still closed below.
        if (fragment.isAdded() && categoryPlugsEntry.getResult() != null && categoryPlugsEntry.getResult().getDatas() != null) {
            PlugsData item;
            for (int i = 0; i < categoryPlugsEntry.getResult().getDatas().size(); i++) {

                item = new PlugsData();
                item.setName(categoryPlugsEntry.getResult().getDatas().get(i).getName()).setPlugId(categoryPlugsEntry.getResult().getDatas().get(i).getId())
                        .setSirenData(categoryPlugsEntry.getResult().getDatas().get(i).getSiren_setting())
                        .setPlugin_item_sub_category(categoryPlugsEntry.getResult().getDatas().get(i).getPlugin_item_sub_category())
                        .setPlugin_item_decode_id(categoryPlugsEntry.getResult().getDatas().get(i).getPlugin_item_decode_id());
                // Items are appended rather than replacing the list, so plugs keeps whatever it
                // already held.
                fragment.plugs.add(item);
            }
            // The size is checked after appending: an empty response on an empty list shows the
            // empty view, while any earlier items keep it hidden.
            if (fragment.plugs.size() <= 0) {
                fragment.listviewEmpty.setVisibility(View.VISIBLE);
            } else {
                fragment.listviewEmpty.setVisibility(View.GONE);
                // categoryPlugs is stored only when the list ends up non-empty.
                fragment.categoryPlugs = categoryPlugsEntry;
                fragment.smartListBottomBtn.setVisibility(View.GONE);
            }
            // Called in both branches so the adapter redraws after the new rows are added.
            fragment.plugsAdapter.notifyDataSetChanged();
        }
        fragment.closeLoadingFragment();
    }

    @Override
    public void onFailure(Call<CategoryPlugsEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
    }
}
