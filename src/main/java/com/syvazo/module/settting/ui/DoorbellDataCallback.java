/*
 * Handles the server reply that lists doorbell entries for the plugs list fragment. The body is
 * parsed as JSON, and its Result string is passed through ByteUtils.getReverSC and parsed again as
 * an object. Each element of that object's doorbelldata array becomes a PlugsData appended to the
 * fragment's shared plugs list, which its adapter displays. Every path ends by closing the
 * fragment's loading indicator: success, parse error, read error or network failure.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.PlugsData;
import com.syvazo.util.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoorbellDataCallback implements Callback<ResponseBody> {
    final SimplePlugsListFragment fragment;

    DoorbellDataCallback(SimplePlugsListFragment simplePlugsListFragment) {
        this.fragment = simplePlugsListFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // The body is read once as a string; an unreadable body raises IOException, which is
            // handled below.
            JSONObject jsonObject = new JSONObject(response.body().string());
            String json = ByteUtils.getReverSC(String.valueOf(jsonObject.get("Result")));
            JSONObject jsonObject2 = new JSONObject(json);
            // Swaps the string form of Result for its parsed object inside the outer JSON.
            jsonObject.put("Result", jsonObject2);
            JSONArray jsonArray = JsonUtils.getJSONarray(jsonObject2, "doorbelldata");
            // Items are appended only while the fragment is attached and the array has entries;
            // otherwise the branch below just refreshes the placeholder and adapter over whatever
            // plugs already holds.
            if (this.fragment.isAdded() && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    PlugsData plugsData = new PlugsData();
                    // Each entry keeps its name and id, plus its whole JSON object as ask data.
                    plugsData.setName(JsonUtils.getString(jsonArray.getJSONObject(i), "name")).setPlugId(JsonUtils.getString(jsonArray.getJSONObject(i), "id")).setAskData(jsonArray.getJSONObject(i));
                    // Entries are appended and plugs is never cleared here, so items already in
                    // the list stay ahead of these.
                    this.fragment.plugs.add(plugsData);
                }
                if (this.fragment.plugs.size() <= 0) {
                    this.fragment.listviewEmpty.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.listviewEmpty.setVisibility(View.GONE);
                }
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.closeLoadingFragment();
                return;
            }
            if (this.fragment.plugs.size() <= 0) {
                this.fragment.listviewEmpty.setVisibility(View.VISIBLE);
            } else {
                this.fragment.listviewEmpty.setVisibility(View.GONE);
            }
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.closeLoadingFragment();
        } catch (JSONException e) {
            this.fragment.closeLoadingFragment();
        } catch (IOException e2) {
            this.fragment.closeLoadingFragment();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        this.fragment.closeLoadingFragment();
    }
}
