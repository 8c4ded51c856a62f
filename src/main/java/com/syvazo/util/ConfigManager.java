package com.syvazo.util;

import android.content.Context;

import com.syvazo.config.AppConfig;
import com.syvazo.config.StoragePaths;

import java.io.File;

/**
 * Start-up configuration: sets the storage paths under the app's files dir.
 */
public class ConfigManager {

    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void init(Context context) {
        String files = context.getFilesDir().getAbsolutePath() + File.separator;
        StoragePaths.pluginDir = files + "plugin" + File.separator;
        StoragePaths.imageCacheDir = files + "images" + File.separator;
        AppConfig.photoDir = StoragePaths.imageCacheDir;
        AppConfig.PHOTO_PATH = StoragePaths.imageCacheDir;
        AppConfig.IMAGE_DIR = StoragePaths.imageCacheDir;
    }
}
