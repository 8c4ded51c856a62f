/* Replacement for apng-view's ApngDrawable (the library is not served by any registry): only the
 * members this app calls. The image an ApngImageLoader put into an ImageView; it shows the APNG's
 * default image (its first frame) and keeps the animation's play state (running, number of plays)
 * without stepping through the further frames. */
package com.github.sahasbhop.apngview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ApngDrawable extends BitmapDrawable implements Animatable {

    private int numPlays;
    private boolean running;

    public ApngDrawable(Resources resources, Bitmap bitmap, int numPlays) {
        super(resources, bitmap);
        this.numPlays = numPlays;
    }

    /** The ApngDrawable shown by imageView, or null when it shows something else or nothing. */
    public static ApngDrawable getFromView(ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        Drawable drawable = imageView.getDrawable();
        return drawable instanceof ApngDrawable ? (ApngDrawable) drawable : null;
    }

    /** How many times the animation plays once started. */
    public void setNumPlays(int numPlays) {
        this.numPlays = numPlays;
    }

    public int getNumPlays() {
        return numPlays;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            invalidateSelf();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
