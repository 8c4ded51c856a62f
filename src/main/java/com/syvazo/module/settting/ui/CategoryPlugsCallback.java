/*
 * Builds an IPCData for each entry in the category plugs response. Each one gets a fallback name,
 * the cached snapshot and last-open time, and capability flags decoded from the entry's key. The
 * new items are added to the fragment's ipcDataList and sorted so that the most recently opened
 * come first. The list then goes to the gallery adapter and the page dots are rebuilt. Both
 * success and failure end by closing the loading fragment.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.IPCData;
import com.syvazo.util.StringResUtils;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;
import com.syvazo.http.ByteUtils;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CategoryPlugsCallback implements Callback<CategoryPlugsEntry> {
  final IPCListCombinationFragment fragment;

  CategoryPlugsCallback(IPCListCombinationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Call<CategoryPlugsEntry> call, Response<CategoryPlugsEntry> response) {
    CategoryPlugsEntry entry = response.body();
    // isAdded keeps a detached fragment's lists and views untouched. The loading fragment is still
    // closed below on every path.
    if (fragment.isAdded() && entry != null) {
      if (entry.getResult() != null && entry.getResult().getDatas() != null) {
        for (int i = 0; i < entry.getResult().getDatas().size(); i++) {
          IPCData data = new IPCData();
          data.setName(entry.getResult().getDatas().get(i).getName())
              .setDescription("")
              .setKey(entry.getResult().getDatas().get(i).getIpcdata())
              .setId(entry.getResult().getDatas().get(i).getId());
          // An unnamed entry is named from the localized type text plus its id. For example, the
          // text "Cam" and the id "7" give "Cam_7".
          if (TextUtils.isEmpty(data.getName())) {
            String ori_key =
                UserManager.getInstance().getSTypeByID(data.getId());
            data.setName(StringResUtils.getLocalizedString(ori_key) + "_" + data.getId());
          }
          // Cached JSON for each id holds "snapshot" and "last_open_time". The time becomes the
          // decimal description that the comparator sorts on. If last_open_time is missing, the
          // snapshot stays set and the description stays "".
          String str = PreferenceUtils.Str(data.getId());
          if (!TextUtils.isEmpty(str)) {
            try {
              JSONObject object = new JSONObject(str);
              data.setSnapshot(object.getString("snapshot"));
              long last_open_time = object.getLong("last_open_time");
              data.setDescription(last_open_time + "");
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          try {
            Gson gson = new Gson();
            Map map = gson.fromJson(ByteUtils.getReverSCWithOutSnappy(data.getKey()), Map.class);
            // Gson maps JSON numbers to Double, so the value is cast to double before int. A
            // missing key or an undecodable key throws, and the exception is ignored. Flags set
            // before the throw are kept, and later flags are left untouched.
            int move = (int) ((double) map.get("move"));
            if (move == 1) {
              data.setCanMove(true);
            } else {
              data.setCanMove(false);
            }

            int talk = (int) ((double) map.get("talk"));
            if (talk == 1) {
              data.setCanTalk(true);
            } else {
              data.setCanTalk(false);
            }

            int listen = (int) ((double) map.get("monitor"));
            if (listen == 1) {
              data.setCanListen(true);
            } else {
              data.setCanListen(false);
            }
          } catch (Exception ignored) {

          }
          fragment.ipcDataList.add(data);
        }
        Collections.sort(fragment.ipcDataList, new IpcDataDescriptionComparator(this));
        fragment.galleryAdapter.setData(fragment.ipcDataList);
        fragment.galleryAdapter.notifyDataSetChanged();

        fragment.updateDots();
        fragment.refreshDotsSelection();
      }
    }
    fragment.closeLoadingFragment();
  }

  @Override
  public void onFailure(Call<CategoryPlugsEntry> call, Throwable t) {
    fragment.closeLoadingFragment();
  }
}
