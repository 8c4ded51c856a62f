/*
 * Turns the home-arm settings reply into grouped PlugsData rows for DefineHomeArmFragment, then
 * updates its labels. Sensors from homearmsetting and entries from newaskplugin fill
 * entryDelayPlugs, which becomes group 0. Third-party sensors fill homeArmPlugs, which becomes
 * group 1, or group 0 when the first list is empty. After the adapter is refreshed, the confirm
 * view and description are set by whether any group exists, and the loading view closes. The
 * failure path reuses the same label logic on whatever groups the fragment already holds.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import com.syvazo.model.HomeArmStatueEntry;
import com.syvazo.model.PlugsData;
import com.syvazo.nova.R;
import com.syvazo.util.DensityUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DefineHomeArmCallback implements Callback<HomeArmStatueEntry> {
    final DefineHomeArmFragment fragment;

    DefineHomeArmCallback(DefineHomeArmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HomeArmStatueEntry> call, Response<HomeArmStatueEntry> response) {
        PlugsData plugsData;
        HomeArmStatueEntry result = response.body();
        // The collections are cleared even when the body is null or the fragment is detached, so
        // an attached screen then shows the empty hint.
        fragment.plugsByGroup.clear();
        fragment.entryDelayPlugs.clear();
        fragment.homeArmPlugs.clear();
        int i;
        // With a null body or a detached fragment nothing is rebuilt: the cleared lists stay empty
        // and the adapter is not notified.
        if ((result != null) && (fragment.isAdded())) {
            // sensorcount counts the subcategory 09 rows added in the first loop. It then serves
            // as the index where stype 17 entries are inserted.
            int sensorcount = 0;
            for (i = 0; i < result.getResult().getHomearmsetting().size(); i++) {
                plugsData = new PlugsData();
                if (result.getResult().getHomearmsetting().get(i).getSubcategory().equals("09")) {
                    sensorcount++;
                }
                // Name and icon come from the subcategory ID and the description from the entry's
                // own name. setThirdpartyData(false) sets these rows apart from the third-party
                // rows added below.
                plugsData.setName(DensityUtil.getNameBySubCategoryID(result.getResult().getHomearmsetting().get(i).getSubcategory()))
                        .setDescription(result.getResult().getHomearmsetting().get(i).getName()).setPlugId(result.getResult().getHomearmsetting().get(i).getId())
                        .setIcon(DensityUtil.getIconBySubCategoryID(result.getResult().getHomearmsetting().get(i).getSubcategory())).setThirdpartyData(false);
                // isOpen mirrors the server's homearmenable flag for the entry.
                if (result.getResult().getHomearmsetting().get(i).isHomearmenable()) {
                    plugsData.setIsOpen(true);
                } else {
                    plugsData.setIsOpen(false);
                }
                fragment.entryDelayPlugs.add(plugsData);
            }
            // A JSONException while building askData ends this loop at that entry. Rows already
            // added stay, and the grouping steps below still run.
            try {
                Gson gson = new Gson();
                for (i = 0; i < result.getResult().getNewaskplugin().size(); i++) {
                    plugsData = new PlugsData();
                    // Each ask-plugin entry is serialised back to JSON with Gson and stored as
                    // askData, so the row carries the whole server object.
                    String str = gson.toJson(result.getResult().getNewaskplugin().get(i));
                    // Example: with 09 rows at indexes 0 and 1, sensorcount is 2, so the first
                    // stype 17 entry goes to index 2 and the next to index 3.
                    if (result.getResult().getNewaskplugin().get(i).getStype().equals("17")) {
                        // Shown with the "09" entries, inserted right after the ones already counted
                        plugsData.setName(DensityUtil.getNameBySubCategoryID("09")).setIsOpen(result.getResult().getNewaskplugin().get(i).isHomearmenable()).setDescription(result.getResult().getNewaskplugin().get(i).getName())
                                .setIcon(DensityUtil.getIconBySubCategoryID("09"))
                                .setPlugId(result.getResult().getNewaskplugin().get(i).getId())
                                .setAskData(new JSONObject(str));
                        fragment.entryDelayPlugs.add(sensorcount, plugsData);
                        sensorcount++;
                    } else {
                        plugsData.setName(DensityUtil.getNameBySubCategoryID("0B")).setIsOpen(result.getResult().getNewaskplugin().get(i).isHomearmenable()).setDescription(result.getResult().getNewaskplugin().get(i).getName())
                                .setIcon(DensityUtil.getIconBySubCategoryID("0B"))
                                .setPlugId(result.getResult().getNewaskplugin().get(i).getId())
                                .setAskData(new JSONObject(str));
                        fragment.entryDelayPlugs.add(plugsData);
                    }
                }
            } catch (JSONException JSONException_e) {
            }
            // An empty list is never stored, so group 0 is present only when it has rows.
            if (fragment.entryDelayPlugs.size() > 0) {
                fragment.plugsByGroup.put(0, fragment.entryDelayPlugs);
            }
            // Third-party sensors get the same name, icon and isOpen mapping, but are marked with
            // setThirdpartyData(true) and kept in their own list.
            for (i = 0; i < result.getResult().getThirdpartyhomearmsetting().size(); i++) {
                plugsData = new PlugsData();
                plugsData.setName(DensityUtil.getNameBySubCategoryID(result.getResult().getThirdpartyhomearmsetting().get(i).getSubcategory()))
                        .setDescription(result.getResult().getThirdpartyhomearmsetting().get(i).getName())
                        .setPlugId(result.getResult().getThirdpartyhomearmsetting().get(i).getId())
                        .setIcon(DensityUtil.getIconBySubCategoryID(result.getResult().getThirdpartyhomearmsetting().get(i).getSubcategory()))
                        .setThirdpartyData(true);
                if (result.getResult().getThirdpartyhomearmsetting().get(i).isHomearmenable()) {
                    plugsData.setIsOpen(true);
                } else {
                    plugsData.setIsOpen(false);
                }
                fragment.homeArmPlugs.add(plugsData);
            }
            // Example: with no 09, ask or other first-loop rows, group 0 is absent, so the
            // third-party rows become group 0. Otherwise they become group 1. Either way the map
            // keys run from 0 with no gap.
            if (fragment.homeArmPlugs.size() > 0) {
                if (fragment.plugsByGroup.get(0) == null) {
                    fragment.plugsByGroup.put(0, fragment.homeArmPlugs);
                } else {
                    fragment.plugsByGroup.put(1, fragment.homeArmPlugs);
                }
            }
            // The adapter is notified once, after both groups have been placed.
            fragment.plugsAdapter.notifyDataSetChanged();
        }
        // A detached fragment cannot resolve resources or reach its views, so the label updates
        // stop here.
        if (!fragment.isAdded()) {
            return;
        }
        if ((fragment.plugsByGroup != null) && (fragment.plugsByGroup.size() > 0)) {
            // The description depends on isEntryDelay, and the empty hint shows only when there
            // are no groups.
            fragment.definehomearmConfirm.setVisibility(View.VISIBLE);
            fragment.definehomearmConfirm.setLocalText(fragment.getResources().getString(R.string.definehomearm_confirm));
            if (fragment.isEntryDelay) {
                fragment.definehomearmDescription.setLocalText(fragment.getResources().getString(R.string.definehomearm_description));
            } else {
                fragment.definehomearmDescription.setLocalText(fragment.getResources().getString(R.string.customize_home_arem_description));
            }
        } else {
            fragment.definehomearmConfirm.setVisibility(View.GONE);
            fragment.definehomearmDescription.setLocalText(fragment.getResources().getString(R.string.homearm_empty_hint));
        }
        fragment.closeLoadingFragment();

    }

    @Override
    public void onFailure(Call<HomeArmStatueEntry> call, Throwable t) {
        // The lists are not cleared on failure, so the labels reflect the groups left from the
        // last successful reply, or show the empty hint if there are none.
        if (!fragment.isAdded()) {
            return;
        }
        if ((fragment.plugsByGroup != null) && (fragment.plugsByGroup.size() > 0)) {
            fragment.definehomearmConfirm.setVisibility(View.VISIBLE);
            fragment.definehomearmConfirm.setLocalText(fragment.getResources().getString(R.string.definehomearm_confirm));
            if (fragment.isEntryDelay) {
                fragment.definehomearmDescription.setLocalText(fragment.getResources().getString(R.string.definehomearm_description));
            } else {
                fragment.definehomearmDescription.setLocalText(fragment.getResources().getString(R.string.customize_home_arem_description));
            }
        } else {
            fragment.definehomearmConfirm.setVisibility(View.GONE);
            fragment.definehomearmDescription.setLocalText(fragment.getResources().getString(R.string.homearm_empty_hint));
        }
        fragment.closeLoadingFragment();
    }
}
