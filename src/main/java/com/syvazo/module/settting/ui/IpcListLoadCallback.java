/*
 * Parses the IPC list response. The body's Result string is decoded by ByteUtils.getReverSC into
 * JSON that holds an ipcdata array and an oldipcdata array. Entries from the ipcdata array become
 * type 1: each starts toCheckNewIpcStatus and is added to newIpcList, which is section 0 of
 * ipcGroups. Entries from the oldipcdata array become type 0: each starts toCheckOldIpcStatus and
 * goes into oldIpcList, which is section 1. The adapter then gets the groups, and the loading
 * fragment is closed.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;
import android.view.View;

import com.syvazo.model.IPCData;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.http.ByteUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IpcListLoadCallback implements Callback<ResponseBody> {
  final IPCListFragment fragment;

  IpcListLoadCallback(IPCListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    try {
      try {
        List<String> checked = new ArrayList<>();
        String responseStr = response.body().string();
        JSONObject reponse = new JSONObject(responseStr);
        String result = ByteUtils.getReverSC(JsonUtils.getString(reponse, "Result"));
        JSONObject object = new JSONObject(result);
        JSONArray ipcdatas = JsonUtils.getJSONarray(object, "ipcdata");
        if (ipcdatas != null) {
          for (int i = 0; i < ipcdatas.length(); i++) {
            IPCData ipcdata = new IPCData();
            // For these entries the key is the whole entry JSON. The talk, shake and listen fields
            // map to the talk, move and listen flags.
            ipcdata.setId(JsonUtils.getString((JSONObject) ipcdatas.get(i), "id"));
            checked.add(ipcdata.getId());
            ipcdata.setName(JsonUtils.getString((JSONObject) ipcdatas.get(i), "name"));
            ipcdata.setKey(String.valueOf(ipcdatas.get(i)));
            ipcdata.setCanTalk(JsonUtils.getBoolean((JSONObject) ipcdatas.get(i), "talk"));
            ipcdata.setCanMove(JsonUtils.getBoolean((JSONObject) ipcdatas.get(i), "shake"));
            ipcdata.setCanListen(JsonUtils.getBoolean((JSONObject) ipcdatas.get(i), "listen"));
            ipcdata.setIpcType(1);

            fragment.toCheckNewIpcStatus(ipcdata);

            // Cached JSON for the id restores the snapshot and last_open_time, with the time
            // stored as a decimal description. If last_open_time is missing, the snapshot stays
            // set and the description is not touched.
            String string = PreferenceUtils.Str(ipcdata.getId());
            if (!TextUtils.isEmpty(string)) {
              try {
                JSONObject object1 = new JSONObject(string);
                ipcdata.setSnapshot(object1.getString("snapshot"));
                long last_open_time = object1.getLong("last_open_time");
                ipcdata.setDescription(last_open_time + "");
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
            // New entries are added without clearing the list first.
            fragment.newIpcList.add(ipcdata);
          }
          // The map holds the newIpcList list itself, so later changes to that list show up in
          // section 0.
          fragment.ipcGroups.put(0, fragment.newIpcList);
        }

        // Old entries take their key from the "ipcdata" field and also carry pwd. If this array is
        // absent, section 1 is not put into ipcGroups.
        JSONArray oldipcdatas = JsonUtils.getJSONarray(object, "oldipcdata");
        if (oldipcdatas != null) {
          //check the old ipc connection
          for (int i = 0; i < oldipcdatas.length(); i++) {
            IPCData ipcdata = new IPCData();
            ipcdata.setId(JsonUtils.getString((JSONObject) oldipcdatas.get(i), "id"));
            ipcdata.setName(JsonUtils.getString((JSONObject) oldipcdatas.get(i), "name"));
            ipcdata.setKey(JsonUtils.getString((JSONObject) oldipcdatas.get(i), "ipcdata"));
            ipcdata.setIpcType(0);
            ipcdata.setPwd(JsonUtils.getString((JSONObject) oldipcdatas.get(i), "pwd"));

            fragment.toCheckOldIpcStatus(ipcdata);

            String string = PreferenceUtils.Str(ipcdata.getId());
            if (!TextUtils.isEmpty(string)) {
              try {
                JSONObject object1 = new JSONObject(string);
                ipcdata.setSnapshot(object1.getString("snapshot"));
                long last_open_time = object1.getLong("last_open_time");
                ipcdata.setDescription(last_open_time + "");
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
            fragment.oldIpcList.add(ipcdata);
          }
          // The map holds the oldIpcList list itself, so status updates made to it show up in section 1.
          fragment.ipcGroups.put(1, fragment.oldIpcList);
        }
        fragment.ipcAdapter.setData(fragment.ipcGroups);
        fragment.ipcAdapter.notifyDataSetChanged();

        // The empty view is only hidden here, and only when at least one list has entries. Nothing
        // in this method makes it visible again.
        if (fragment.ipcGroups.size() > 0) {
          if (fragment.oldIpcList.size() > 0 || fragment.newIpcList.size() > 0) {
            fragment.listviewEmpty.setVisibility(View.GONE);
          }
        }
      } catch (IOException e) {
      }
    } catch (JSONException e) {
    }
    // This runs after both catch blocks. An IOException while reading the body, or a JSONException
    // while parsing, still closes the loading fragment. Any entries added before the failure stay
    // in the lists but are never passed to the adapter.
    fragment.closeLoadingFragment();
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    fragment.closeLoadingFragment();
  }
}
