/*
 * Fills the plugs list fragment from a typed CategoryPlugsEntry reply. When the fragment is
 * attached and the reply has a device list, each device becomes a PlugsData carrying its siren
 * setting. These are appended to the shared plugs list that the adapter shows, and unnamed devices
 * are labelled with their localized type and id. The loader is closed on every outcome.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import android.view.View;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.PlugsData;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SimplePlugsCategoryCallback implements Callback<CategoryPlugsEntry> {
    final SimplePlugsListFragment fragment;

    SimplePlugsCategoryCallback(SimplePlugsListFragment simplePlugsListFragment) {
        this.fragment = simplePlugsListFragment;
    }

    @Override
    public void onResponse(Call<CategoryPlugsEntry> call, Response<CategoryPlugsEntry> response) {
        // Becomes true once: for the first unnamed device typed "02", "08", "01" or "04", or for a
        // named device whose type is "Remote Controller". Later devices never reset it.
        boolean isdisntip = false;
        CategoryPlugsEntry t = response.body();
        if (this.fragment.isAdded() && t.getResult() != null && t.getResult().getDatas() != null) {
            // kept for the custom remote screen, which lists the entry's smart plugs
            this.fragment.categoryPlugsEntry = t;
            for (int i = 0; i < t.getResult().getDatas().size(); i++) {
                String mType;
                PlugsData plugsData = new PlugsData();
                plugsData.setName(t.getResult().getDatas().get(i).getName()).setPlugId(t.getResult().getDatas().get(i).getId()).setSirenData(t.getResult().getDatas().get(i).getSiren_setting());
                // For example, an unnamed device with id "a1" and type "02" is named "<localized
                // 02>_a1".
                if (TextUtils.isEmpty(plugsData.getName())) {
                    mType = UserManager.getInstance().getSTypeByID(plugsData.getPlugId());
                    if (!isdisntip && (mType.equals("02") || mType.equals("08") || mType.equals("01") || mType.equals("04"))) {
                        isdisntip = true;
                    }
                    plugsData.setName(new StringBuilder(String.valueOf(StringResUtils.getLocalizedString(mType))).append("_").append(plugsData.getPlugId()).toString());
                } else if (!isdisntip && "Remote Controller".equals(UserManager.getInstance().getSTypeByID(plugsData.getPlugId()))) {
                    isdisntip = true;
                }
                this.fragment.plugs.add(plugsData);
            }
            if (this.fragment.plugs.size() <= 0) {
                this.fragment.listviewEmpty.setVisibility(View.VISIBLE);
            } else {
                this.fragment.listviewEmpty.setVisibility(View.GONE);
                // With at least one plug the bottom button is hidden; with none its visibility is
                // left as it was.
                int type = this.fragment.getArguments().getInt("type");
                this.fragment.smartListBottomBtn.setVisibility(View.GONE);
            }
            this.fragment.adapter.notifyDataSetChanged();
        }
        // Runs outside the guard, so the loader also closes when the fragment is detached or the
        // result or its device list is null.
        this.fragment.closeLoadingFragment();
    }

    @Override
    public void onFailure(Call<CategoryPlugsEntry> call, Throwable throwable) {
        this.fragment.closeLoadingFragment();
    }
}
