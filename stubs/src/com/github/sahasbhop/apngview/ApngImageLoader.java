/* Replacement for apng-view's ApngImageLoader (the library is not served by any registry): only the
 * members this app calls. Loads an APNG from "assets://", "file://" (or a plain path) or "http(s)://"
 * and shows it in an ImageView as an ApngDrawable, started at once when the config says autoPlay. An
 * image that cannot be read leaves the view unchanged (getFromView then answers null). */
package com.github.sahasbhop.apngview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApngImageLoader {

    private static final String TAG = "ApngImageLoader";
    private static final String ASSETS = "assets://";
    private static final String FILE = "file://";

    private static ApngImageLoader instance;

    private Context context;
    private boolean debugLog;
    private boolean verboseLog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** How often an image plays and whether it starts by itself once shown. */
    public static class ApngConfig {
        final int numPlays;
        final boolean autoPlay;

        public ApngConfig(int numPlays, boolean autoPlay) {
            this.numPlays = numPlays;
            this.autoPlay = autoPlay;
        }
    }

    public static synchronized ApngImageLoader getInstance() {
        if (instance == null) {
            instance = new ApngImageLoader();
        }
        return instance;
    }

    public void setEnableDebugLog(boolean enable) {
        this.debugLog = enable;
    }

    public void setEnableVerboseLog(boolean enable) {
        this.verboseLog = enable;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void displayApng(final String uri, final ImageView imageView, final ApngConfig config) {
        if (uri == null || imageView == null) {
            return;
        }
        final Context ctx = context != null ? context : imageView.getContext();
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = load(ctx, uri);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            show(imageView, bitmap, config);
                        }
                    });
                }
            }, TAG).start();
        } else {
            show(imageView, load(ctx, uri), config);
        }
    }

    private void show(ImageView imageView, Bitmap bitmap, ApngConfig config) {
        if (bitmap == null) {
            return;
        }
        int numPlays = config == null ? 0 : config.numPlays;
        ApngDrawable drawable = new ApngDrawable(imageView.getResources(), bitmap, numPlays);
        imageView.setImageDrawable(drawable);
        if (config != null && config.autoPlay) {
            drawable.start();
        }
    }

    private Bitmap load(Context ctx, String uri) {
        InputStream in = null;
        try {
            if (uri.startsWith(ASSETS)) {
                in = ctx.getAssets().open(uri.substring(ASSETS.length()));
            } else if (uri.startsWith(FILE)) {
                in = new FileInputStream(uri.substring(FILE.length()));
            } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(uri);
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (verboseLog) {
                Log.v(TAG, "loaded " + uri + (bitmap == null ? " (not an image)" : ""));
            }
            return bitmap;
        } catch (IOException e) {
            if (debugLog) {
                Log.d(TAG, "cannot load " + uri, e);
            }
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
