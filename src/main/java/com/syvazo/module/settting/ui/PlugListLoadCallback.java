/*
 * Loads the plug list for the fragment. A reply with Status 1 has its Result string passed through
 * ByteUtils.getReverSC, parsed as JSON and its datas object turned into a new list. That list
 * replaces the fragment's list and the adapter's data. Any exception is printed and leaves the
 * list as it was. The loading view is hidden on every path.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.http.ByteUtils;
import com.syvazo.util.JsonUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PlugListLoadCallback implements Callback<ResponseBody> {
    final HeartBitPlugsListFragment fragment;

    PlugListLoadCallback(HeartBitPlugsListFragment heartBitPlugsListFragment) {
        this.fragment = heartBitPlugsListFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // body() is null for a non-2xx reply, so this throws and control falls to the catch.
            String bodyStr = response.body().string();
            JSONObject jsonObject = new JSONObject(bodyStr);
            // Any Status other than 1 leaves the current list and adapter untouched.
            if (JsonUtils.getInt(jsonObject, "Status") == 1) {
                JSONObject dataJson = new JSONObject(ByteUtils.getReverSC(JsonUtils.getString(jsonObject, "Result")));
                // The fragment's list and the adapter get the same new list, so later index
                // lookups match the rows shown.
                this.fragment.plugsList = this.fragment.parsePlugsList(JsonUtils.getJSONObject(dataJson, "datas"));
                this.fragment.plugsAdapter.setData(this.fragment.plugsList);
                this.fragment.plugsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try so the loading view closes whether parsing succeeded or failed.
        this.fragment.closeLoadingFragment();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.fragment.closeLoadingFragment();
    }
}
