/*
 * Handles the plugin version check. A reply with status 1 and a non-empty Android URL can start an
 * asynchronous download from that URL. A preference named plugin_ plus the client version then
 * records the URL. Any other reply, and any failure, is ignored.
 */
package com.syvazo.module.main.view;

import android.text.TextUtils;

import com.syvazo.config.StoragePaths;
import com.syvazo.model.PluginResponseEntry;
import com.syvazo.util.AppUtils;
import com.syvazo.util.FileUtil2;
import com.syvazo.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PluginUpdateCallback implements Callback<PluginResponseEntry> {
    final MainMiddleFragment fragment;

    PluginUpdateCallback(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PluginResponseEntry> call, Response<PluginResponseEntry> response) {
        PluginResponseEntry pluginResponseEntry = response.body();
        // A download starts when no preference exists yet for this client version, or when
        // main.jsbundle is missing from the plugin directory. If the key is stored and the bundle
        // is present, nothing happens.
        if (pluginResponseEntry != null && pluginResponseEntry.getStatus() == 1 && !TextUtils.isEmpty(pluginResponseEntry.getResult().getAndroidurl()) && (!PreferenceUtils.Exists("plugin_" + pluginResponseEntry.getResult().getAddonclientversion()) || !FileUtil2.isFileExists(StoragePaths.pluginDir + "main.jsbundle"))) {
            AppUtils.downloadFileAsync(pluginResponseEntry.getResult().getAndroidurl());
            // The key is written as soon as the download starts, not when it finishes, so a later
            // check relies on the main.jsbundle test to notice a missing file.
            PreferenceUtils.Put("plugin_" + pluginResponseEntry.getResult().getAddonclientversion(), pluginResponseEntry.getResult().getAndroidurl());
        }
    }

    @Override
    public void onFailure(Call<PluginResponseEntry> call, Throwable t) {
    }
}
