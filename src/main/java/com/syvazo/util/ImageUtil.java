package com.syvazo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.syvazo.nova.R;
import com.syvazo.ui.TextDrawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Avatar images: the letter avatar shown until a photo loads, and reading, shrinking and saving
 * the photo the user picks.
 */
public class ImageUtil {

    /** Longest side of a picked or captured photo after decoding. */
    private static final int MAX_SIDE = 800;
    /** A compressed avatar is at most this many bytes as JPEG. */
    private static final int MAX_BYTES = 100 * 1024;

    /**
     * A round avatar with the first letter of text. The signed-in user's own avatar has the first
     * avatar color; others get the second or third, fixed per text.
     */
    public static TextDrawable getBaseTextDrawable(Context context, String text, boolean isMe) {
        String letter = (text == null || text.isEmpty()) ? "" : text.substring(0, 1).toUpperCase();
        int colorRes;
        if (isMe) {
            colorRes = R.color.colorMainFragmentListViewAvatar_1;
        } else if (text != null && (text.hashCode() & 1) == 1) {
            colorRes = R.color.colorMainFragmentListViewAvatar_3;
        } else {
            colorRes = R.color.colorMainFragmentListViewAvatar_2;
        }
        return new TextDrawable(letter, context.getResources().getColor(colorRes));
    }

    /** The picked image, sampled down to about 800 px; null when it can't be read. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        return getBitmapFromUri(context, uri, MAX_SIDE);
    }

    /** The image at uri, sampled down by powers of two to about maxSide px; null when it can't be read. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds, maxSide);
            in = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The image file, sampled down to about 800 px; null when it can't be read. */
    public static Bitmap decodeFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds, MAX_SIDE);
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static int sampleSize(BitmapFactory.Options bounds, int maxSide) {
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * Lowers the JPEG quality step by step until the image fits in 100 KB (or quality 10), and
     * returns the image decoded from that JPEG.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap to path in the given format (parent directories are made); recycle frees
     * the bitmap afterwards. Returns whether the file was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, boolean recycle) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        boolean written = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                written = bitmap.compress(format, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            written = false;
        }
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return written;
    }
}
