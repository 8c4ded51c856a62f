/*
 * Builds the plugs list from a server reply that carries both categorized devices and extra
 * entries. The Result string is passed through ByteUtils.getReverSC and parsed. Gson then maps the
 * whole object to CategoryPlugsEntry for the devices, while the raw parsed object is read for the
 * newaskdatas groups "21" and "22". Every item becomes a PlugsData appended to the fragment's
 * shared plugs list, which its adapter displays. Unnamed items are named with a localized type
 * text, then "_", then the id.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import android.view.View;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.CategoryPlugsEntry;
import com.syvazo.model.PlugsData;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.StringResUtils;
import com.syvazo.user.UserManager;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PlugsListResponseCallback implements Callback<ResponseBody> {
    final SimplePlugsListFragment fragment;

    PlugsListResponseCallback(SimplePlugsListFragment simplePlugsListFragment) {
        this.fragment = simplePlugsListFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            JSONObject jsonObject = new JSONObject(response.body().string());
            String json = ByteUtils.getReverSC(String.valueOf(jsonObject.get("Result")));
            JSONObject jsonObject2 = new JSONObject(json);
            // Gson needs Result as an object, so the string form is replaced by the parsed one
            // before the JSON is serialized again for mapping.
            jsonObject.put("Result", jsonObject2);
            CategoryPlugsEntry plugsEntry = new Gson().fromJson(jsonObject.toString(), CategoryPlugsEntry.class);
            // A detached fragment or a missing Result returns at once, without touching plugs and
            // without closing the loader.
            if (!this.fragment.isAdded() || plugsEntry.getResult() == null) {
                return;
            }
            for (int i = 0; i < plugsEntry.getResult().getDatas().size(); i++) {
                PlugsData plugsData = new PlugsData();
                // Devices keep their siren setting as sirenData, while the ask entries below keep
                // their raw JSON instead.
                plugsData.setName(plugsEntry.getResult().getDatas().get(i).getName()).setPlugId(plugsEntry.getResult().getDatas().get(i).getId()).setSirenData(plugsEntry.getResult().getDatas().get(i).getSiren_setting());
                // Fallback name: ids starting with "!" get their type from the subcategory through
                // getASKNameByBSType, and other ids get it from getSTypeByID. Either way the
                // result is localized and suffixed, so an id "x12" with type T becomes "<localized
                // T>_x12".
                if (TextUtils.isEmpty(plugsData.getName())) {
                    String typeName;
                    if (plugsData.getPlugId().startsWith("!")) {
                        typeName = UserManager.getInstance().getASKNameByBSType(plugsEntry.getResult().getDatas().get(i).getSubcategory());
                    } else {
                        typeName = UserManager.getInstance().getSTypeByID(plugsEntry.getResult().getDatas().get(i).getId());
                    }
                    plugsData.setName(StringResUtils.getLocalizedString(typeName) + "_" + plugsData.getPlugId());
                }
                this.fragment.plugs.add(plugsData);
            }
            // Both groups are read from newaskdatas; a group is walked only when getJSONarray
            // returns a non-null array.
            JSONObject askObject = JsonUtils.getJSONObject(jsonObject2, "newaskdatas");
            JSONArray array = JsonUtils.getJSONarray(askObject, "21");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    PlugsData plugsData = new PlugsData();
                    // Each entry stores its name, id and full JSON object as ask data; unnamed
                    // ones take group "21"'s localized type name plus "_" and the id.
                    plugsData.setName(JsonUtils.getString((JSONObject) array.get(i), "name")).setPlugId(JsonUtils.getString((JSONObject) array.get(i), "id")).setAskData((JSONObject) array.get(i));
                    if (TextUtils.isEmpty(plugsData.getName())) {
                        String mytypte = UserManager.getInstance().getASKNameByBSType("21");
                        plugsData.setName(new StringBuilder(String.valueOf(StringResUtils.getLocalizedString(mytypte))).append("_").append(plugsData.getPlugId()).toString());
                    }
                    this.fragment.plugs.add(plugsData);
                }
            }
            // Group "22" is handled the same way and appended after group "21", so the list order
            // is devices, then group 21, then group 22.
            array = JsonUtils.getJSONarray(askObject, "22");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    PlugsData plugsData = new PlugsData();
                    plugsData.setName(JsonUtils.getString((JSONObject) array.get(i), "name")).setPlugId(JsonUtils.getString((JSONObject) array.get(i), "id")).setAskData((JSONObject) array.get(i));
                    if (TextUtils.isEmpty(plugsData.getName())) {
                        String mytypte = UserManager.getInstance().getASKNameByBSType("22");
                        plugsData.setName(new StringBuilder(String.valueOf(StringResUtils.getLocalizedString(mytypte))).append("_").append(plugsData.getPlugId()).toString());
                    }
                    this.fragment.plugs.add(plugsData);
                }
            }
            if (this.fragment.plugs.size() <= 0) {
                this.fragment.listviewEmpty.setVisibility(View.VISIBLE);
            } else {
                this.fragment.listviewEmpty.setVisibility(View.GONE);
            }
            // Notifying once after all appends refreshes the list view with every new row
            // together.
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
