/*
 * Turns the entry-delay response into the data that DefineHomeArmFragment's plug list and delay
 * picker show. Regular plugins and ask plugins fill entryDelayPlugs, and third-party plugins fill
 * homeArmPlugs. Each non-empty list is put into plugsByGroup under the next free group key before
 * the adapter is refreshed. The options become delayValues plus display labels in delayOptions,
 * and the current time picks the starting label. Both outcomes show the confirm button, set the
 * description and close the loading view, but onFailure does nothing if the fragment is no longer
 * added.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import com.syvazo.model.EntryDelayModel;
import com.syvazo.model.PlugsData;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.syvazo.util.StringResUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoadEntryDelayCallback implements Callback<com.syvazo.model.EntryDelayModel> {
    final DefineHomeArmFragment fragment;

    LoadEntryDelayCallback(DefineHomeArmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<com.syvazo.model.EntryDelayModel> call, Response<com.syvazo.model.EntryDelayModel> response) {
        int i = 0;
        // ask plugins of stype "17" are inserted behind the "09" plugins counted here
        int entryDelayIndex = 0;
        EntryDelayModel model = response.body();
        // All three collections are cleared first, so a repeated load replaces the earlier lists
        // instead of adding to them.
        this.fragment.plugsByGroup.clear();
        this.fragment.entryDelayPlugs.clear();
        this.fragment.homeArmPlugs.clear();
        PlugsData data;
        Gson gson;
        if (model != null) {
            // Everything below, including third-party plugins and delay options, runs only when
            // the body and its plugin list are non-null; otherwise only the description and the
            // loading view are updated.
            if (model.getResult().getPlugins() != null) {
                while (i < model.getResult().getPlugins().size()) {
                    data = new PlugsData();
                    if (model.getResult().getPlugins().get(i).getSubcategory().equals("09")) {
                        entryDelayIndex++;
                    }
                    // Name and icon come from the subcategory, the description from the plugin's
                    // own name, and isOpen from its entry-delay flag.
                    data.setName(DensityUtil.getNameBySubCategoryID(model.getResult().getPlugins().get(i).getSubcategory())).setIsOpen(model.getResult().getPlugins().get(i).isEntrydelayenable()).setDescription(model.getResult().getPlugins().get(i).getName()).setIcon(DensityUtil.getIconBySubCategoryID(model.getResult().getPlugins().get(i).getSubcategory())).setPlugId(model.getResult().getPlugins().get(i).getId());
                    this.fragment.entryDelayPlugs.add(data);
                    i++;
                }
                try {
                    gson = new Gson();
                    for (i = 0; i < model.getResult().getNewaskplugin().size(); i++) {
                        data = new PlugsData();
                        // The ask plugin is serialised back to JSON so that it can be attached to
                        // the row as askData.
                        String askJson = gson.toJson(model.getResult().getNewaskplugin().get(i));
                        if (model.getResult().getNewaskplugin().get(i).getStype().equals("17")) {
                            data.setName(DensityUtil.getNameBySubCategoryID("09")).setIsOpen(model.getResult().getNewaskplugin().get(i).isEntrydelayenable()).setDescription(model.getResult().getNewaskplugin().get(i).getName()).setIcon(DensityUtil.getIconBySubCategoryID("09")).setPlugId(model.getResult().getNewaskplugin().get(i).getId()).setAskData(new JSONObject(askJson));
                            // With plugins [09, 09, other] the index is 2, so a first stype 17
                            // plugin lands at 2, giving [09, 09, 17, other]; incrementing
                            // afterwards puts the next one at 3, which keeps ask plugins in
                            // arrival order.
                            this.fragment.entryDelayPlugs.add(entryDelayIndex, data);
                            entryDelayIndex++;
                        } else {
                            data.setName(DensityUtil.getNameBySubCategoryID("0B")).setIsOpen(model.getResult().getNewaskplugin().get(i).isEntrydelayenable()).setDescription(model.getResult().getNewaskplugin().get(i).getName()).setIcon(DensityUtil.getIconBySubCategoryID("0B")).setPlugId(model.getResult().getNewaskplugin().get(i).getId()).setAskData(new JSONObject(askJson));
                            this.fragment.entryDelayPlugs.add(data);
                        }
                    }
                } catch (JSONException e) {
                }
                // Group 0 is taken only when the entry-delay list is non-empty.
                if (this.fragment.entryDelayPlugs.size() > 0) {
                    this.fragment.plugsByGroup.put(0, this.fragment.entryDelayPlugs);
                }
                i = 0;
                // Third-party plugins are marked with thirdpartyData and kept in homeArmPlugs,
                // apart from the entry-delay rows.
                while (i < model.getResult().getThirdpartyplugins().size()) {
                    data = new PlugsData();
                    data.setName(DensityUtil.getNameBySubCategoryID(model.getResult().getThirdpartyplugins().get(i).getSubcategory())).setDescription(model.getResult().getThirdpartyplugins().get(i).getName()).setPlugId(model.getResult().getThirdpartyplugins().get(i).getId()).setIcon(DensityUtil.getIconBySubCategoryID(model.getResult().getThirdpartyplugins().get(i).getSubcategory())).setThirdpartyData(true);
                    if (model.getResult().getThirdpartyplugins().get(i).isEntrydelayenable()) {
                        data.setIsOpen(true);
                    } else {
                        data.setIsOpen(false);
                    }
                    this.fragment.homeArmPlugs.add(data);
                    i++;
                }
                if (this.fragment.homeArmPlugs.size() > 0) {
                    // Keys stay contiguous: with no entry-delay rows the third-party list becomes
                    // group 0, otherwise group 1, so two groups always use keys 0 and 1.
                    if (this.fragment.plugsByGroup.get(0) == null) {
                        this.fragment.plugsByGroup.put(0, this.fragment.homeArmPlugs);
                    } else {
                        this.fragment.plugsByGroup.put(1, this.fragment.homeArmPlugs);
                    }
                }
                this.fragment.plugsAdapter.notifyDataSetChanged();
                // delayValues is set from the options list in its original order, which
                // DelaySelectCallback depends on to map a picked position back to a number.
                this.fragment.delayValues = (ArrayList) model.getResult().getOptions();
                this.fragment.delayOptions.clear();
                for (i = 0; i < model.getResult().getOptions().size(); i++) {
                    // A 0 option is shown as the localized no-delay text, and any other value n as
                    // "ns", so 30 becomes "30s".
                    if (model.getResult().getOptions().get(i).intValue() == 0) {
                        this.fragment.delayOptions.add(StringResUtils.getLocalizedString(this.fragment.getResources().getString(R.string.no_delay)));
                    } else {
                        this.fragment.delayOptions.add(String.valueOf(model.getResult().getOptions().get(i)) + "s");
                    }
                    // If several options equal the current time, the last one wins; if none does,
                    // selectedDelayIndex keeps the value it had before this response.
                    if (model.getResult().getTime() == model.getResult().getOptions().get(i).intValue()) {
                        this.fragment.selectedDelayIndex = i;
                    }
                }
                this.fragment.entryDelayText.setText((CharSequence) this.fragment.delayOptions.get(this.fragment.selectedDelayIndex));
                // selectedDelay takes the server time directly, not the option at
                // selectedDelayIndex.
                this.fragment.selectedDelay = model.getResult().getTime();
                this.fragment.plugsAdapter.notifyDataSetChanged();
            }
        }
        // The confirm button is shown whether or not any group loaded.
        if (this.fragment.plugsByGroup == null || this.fragment.plugsByGroup.size() <= 0) {
            this.fragment.definehomearmConfirm.setVisibility(View.VISIBLE);
        } else {
            this.fragment.definehomearmConfirm.setVisibility(View.VISIBLE);
        }
        this.fragment.definehomearmDescription.setLocalText(this.fragment.getResources().getString(R.string.definehomearm_description));
        this.fragment.closeLoadingFragment();
    }

    @Override
    public void onFailure(Call<com.syvazo.model.EntryDelayModel> call, Throwable t) {
        // A detached fragment has no usable views or resources, so the failure is ignored.
        if (!this.fragment.isAdded()) {
            return;
        }
        this.fragment.definehomearmDescription.setLocalText(this.fragment.getResources().getString(R.string.definehomearm_description));
        if (this.fragment.plugsByGroup == null || this.fragment.plugsByGroup.size() <= 0) {
            this.fragment.definehomearmConfirm.setVisibility(View.VISIBLE);
            this.fragment.definehomearmDescription.setLocalText(this.fragment.getResources().getString(R.string.definehomearm_description));
        } else {
            this.fragment.definehomearmConfirm.setVisibility(View.VISIBLE);
        }
        this.fragment.closeLoadingFragment();
    }
}
