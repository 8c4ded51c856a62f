/*
 * Parses the raw plug-list body as JSON and transforms its Result string through
 * ByteUtils.getReverSC. It then writes the parsed object back under Result, so Gson can map the
 * whole document to CategoryPlugsEntry. The result's newaskdatas string is attached as other data,
 * then the list is rebuilt and the adapter refreshed.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.http.ByteUtils;
import com.syvazo.util.JsonUtils;
import com.google.gson.Gson;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SecurityPlugsListLoadCallback implements Callback<ResponseBody> {
    final SecurityPlugsListFragment fragment;

    SecurityPlugsListLoadCallback(SecurityPlugsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            JSONObject main = new JSONObject(response.body().string());
            JSONObject result = new JSONObject(ByteUtils.getReverSC(String.valueOf(main.get("Result"))));
            main.put("Result", result);
            CategoryPlugsEntry entry = new Gson().fromJson(main.toString(), CategoryPlugsEntry.class);
            entry.getResult().setOtherData(JsonUtils.getString(result, "newaskdatas"));
            // The reply may arrive after the fragment is detached; parsing still runs then, but
            // the list and the adapter are not touched.
            if (fragment.isAdded() && entry.getResult() != null) {
                fragment.plugsList = fragment.buildPlugList(entry);
                fragment.adapter.setData(fragment.plugsList);
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // Parse and read errors are only logged, which leaves the previous list on screen.
            Log.e("SecurityPlugsList", "Could not parse plug list", e);
        } catch (IOException e) {
            Log.e("SecurityPlugsList", "Could not read plug list", e);
        }
        // Runs after success and after either caught exception, so loading closes in those cases.
        fragment.closeLoadingFragment();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.closeLoadingFragment();
    }
}
