/*
 * Retrofit callback that turns the raw door sensor list reply into a CategoryPlugsEntry and
 * refreshes the fragment's adapter. The Result field arrives as a string. ByteUtils.getReverSC
 * converts it to JSON text, and that parsed object replaces the string before Gson maps the whole
 * reply. The loading dialog closes after any response or failure.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.http.ByteUtils;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.util.JsonUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoorSensorListCallback implements Callback<ResponseBody> {

    final DoorSensorListFragment fragment;

    DoorSensorListCallback(DoorSensorListFragment doorSensorListFragment) {
        fragment = doorSensorListFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            JSONObject jObject = new JSONObject(response.body().string());
            String resultStr = ByteUtils.getReverSC(String.valueOf(jObject.get("Result")));
            JSONObject jsonObject = new JSONObject(resultStr);
            jObject.put("Result", jsonObject);

            Gson gson = new Gson();

            CategoryPlugsEntry data = gson.fromJson(jObject.toString(), CategoryPlugsEntry.class);
            // newaskdatas is read from the inner Result object and stored on the result as a raw
            // string.
            data.getResult().setOtherData(JsonUtils.getString(jsonObject, "newaskdatas"));

            // isAdded keeps a reply that arrives after the fragment was detached from touching the
            // list; plugsList is replaced, not appended to.
            if (fragment.isAdded() && data.getResult() != null) {
                fragment.plugsList = fragment.buildPlugList(data);
                fragment.doorSensorAdapter.setData(fragment.plugsList);
                fragment.doorSensorAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
        } catch (IOException e) {
        }

        // Runs after a parse error as well, because both exceptions are caught above.
        fragment.closeLoadingFragment();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.closeLoadingFragment();
    }
}
