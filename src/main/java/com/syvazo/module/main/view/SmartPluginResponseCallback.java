/*
 * Handles the smart-plug list reply. With status 1, it either stores the list in UserManager's
 * shared data and refreshes that section, or, when the result is null, removes the section and
 * refreshes the adapter.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.MainSectionPlugin;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.syvazo.user.UserManager;

class SmartPluginResponseCallback implements Callback<MainSectionPlugin> {
  final MainMiddleFragment fragment;

  SmartPluginResponseCallback(MainMiddleFragment mainMiddleFragment) {
    fragment = mainMiddleFragment;
  }

  @Override
  public void onResponse(Call<MainSectionPlugin> call, Response<MainSectionPlugin> response) {
    MainSectionPlugin entry =
        response.body();
    if (entry.getStatus() == 1) {
      if (entry.getResult() != null) {
        // Writes the new list into the cached multi-data entry before the section is rebuilt from
        // it.
        UserManager.getInstance()
            .getMultiDataEntry()
            .getResult()
            .setSmartplugdata(entry.getResult().getSmartplugdata());
        fragment.logInfo("size:" + entry.getResult().getSmartplugdata().size());
        fragment.updateSmartPluginSection(entry.getResult().getSmartplugdata());
      } else {
        fragment.sectionAdapter.removeSection(
                fragment.getResources().getString(R.string.offical_smart_plugin));
        fragment.sectionAdapter.notifyDataSetChanged();
      }
      // Both status-1 paths and onFailure go on to the fragment's toGetTuyaPlugin request. Any
      // other status stops here and changes nothing.
      fragment.toGetTuyaPlugin();
    }
  }

  @Override
  public void onFailure(Call<MainSectionPlugin> call, Throwable t) {
    fragment.toGetTuyaPlugin();
  }
}
