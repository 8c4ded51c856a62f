package com.syvazo.config;

/**
 * Where the camera screens keep their snapshots (thumbnails in its ".ipc" subfolder). The three
 * names are read by different screens and hold the same directory; ConfigManager.init sets them
 * to StoragePaths.imageCacheDir.
 */
public class AppConfig {
    public static String photoDir;
    public static String PHOTO_PATH;
    public static String IMAGE_DIR;
}
