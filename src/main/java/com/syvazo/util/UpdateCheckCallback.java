package com.syvazo.util;

import android.app.Activity;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.module.settting.ui.CustomAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateCheckCallback implements Callback<StringResponseEntry> {
	private final Activity activity;

	UpdateCheckCallback(Activity activity) {
		this.activity = activity;
	}

	@Override public void onResponse(Call<StringResponseEntry> call,
		Response<StringResponseEntry> response) {
		StringResponseEntry body = response.body();
		try {
			JSONObject json = new JSONObject(body.getResult().replace("\\",""));
			String version = JsonUtils.getString(json, "version");
			String url = JsonUtils.getString(json, "url");
			int mustUpdate = JsonUtils.getInt(json, "must");
			String cancelText = StringResUtils.s("Cancel");
			String contentText = "New app version is available, update now?";

			if (mustUpdate == 1) {
				cancelText = "";
				contentText = "Must update to new version to continue using.";
			}

			if (AppUtils.VersionComparison(version, AppUtils.getVersion(activity)) == 1) {
				CustomAlertDialog.createBuilder(activity).setOk("Update").setCancel(cancelText).setContent(contentText).setCanCancel(mustUpdate != 1).setAutoDissmiss(
						mustUpdate != 1)
						.setOKListener(new UpdateOkListener(this, url, activity)).preBuilder().show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {

	}
}
