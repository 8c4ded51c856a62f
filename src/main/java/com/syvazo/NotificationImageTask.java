/*
 * Loads a notification image off the main thread, then posts the notification with that image as
 * its big picture. The caller supplies a builder and style that are already configured, and
 * onPostExecute finishes the notification and shows it.
 */
package com.syvazo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;

class NotificationImageTask extends AsyncTask<String, Void, Bitmap> {

    Notification.BigPictureStyle bigPictureStyle;

    Notification.Builder builder;

    Context context;

    String imageUrl;

    public NotificationImageTask(Context context, Notification.Builder builder, String imageUrl, Notification.BigPictureStyle bigPictureStyle) {
        this.context = context;
        this.builder = builder;
        this.imageUrl = imageUrl;
        this.bigPictureStyle = bigPictureStyle;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Blocks on the background thread until the image loader returns the bitmap; the execute
        // parameters are ignored in favour of the stored URL.
        return ImageLoader.getInstance().loadImageSync(this.imageUrl);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        try {
            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = this.builder.setStyle(this.bigPictureStyle.bigPicture(bitmap)).build();
            // Notification.FLAG_AUTO_CANCEL
            notification.flags = 16;
            // The fixed id 1000 means each post replaces the previous notification from this task.
            notificationManager.notify(1000, notification);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
