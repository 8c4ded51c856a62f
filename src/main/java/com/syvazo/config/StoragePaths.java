package com.syvazo.config;

/**
 * Directories under the app's files dir, each ending in "/" so that callers append file names.
 * ConfigManager.init fills them from the application context at start.
 */
public class StoragePaths {

    /** The downloaded React Native plugin (main.jsbundle and its assets). */
    public static String pluginDir;

    /** Saved images: camera snapshots, avatars before upload, saved QR codes. */
    public static String imageCacheDir;
}
