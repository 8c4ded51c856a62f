package com.syvazo.util;

import com.syvazo.model.AdEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdListCallback  implements Callback<AdEntry>{

	@Override public void onResponse(Call<AdEntry> call, Response<AdEntry> response) {
		AdEntry body = response.body();
		if (body != null && body.getResult() != null && body.getResult().size()>0){
			PreferenceUtils.Put("ad_list",body);
		} else {
			PreferenceUtils.Delete("ad_list");
		}
	}

	@Override public void onFailure(Call<AdEntry> call, Throwable throwable) {

	}
}
