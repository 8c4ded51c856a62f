package com.syvazo.util;

import com.syvazo.config.StoragePaths;
import com.syvazo.model.PluginUpdata;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PluginDownloadCallback implements Callback {

	@Override public void onFailure(Call call, IOException e) {
		e.printStackTrace();
		Logger.logPoint("download plugin fail exceptions:"+e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (!response.isSuccessful()) {
			Logger.logPoint("Failed to download file:"+response.toString());
			response.close();
			return;
		}
		FileUtil2.delAllFile(StoragePaths.pluginDir);

		FileUtil2.createParentIfNecessary(StoragePaths.pluginDir);
		File folder = new File(StoragePaths.pluginDir);
		if (!folder.exists()) {
			folder.mkdir();
		}

		FileOutputStream fos = new FileOutputStream(StoragePaths.pluginDir + "plugin.pi");
		fos.write(response.body().bytes());
		fos.close();

		FileUtil2.unzip(new File(StoragePaths.pluginDir + "plugin.pi"),
			new File(StoragePaths.pluginDir));

		FileUtil2.deleteFile(StoragePaths.pluginDir + "plugin.pi");

		EventBus.getDefault().post(new PluginUpdata());
	}

}
