package com.syvazo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from an image the user picked (zxing).
 */
public class QrImageScanner {

    /** Larger images are sampled down to about this many pixels per side before decoding. */
    private static final int MAX_SIDE = 1024;

    private final Context context;

    public QrImageScanner(Context context) {
        this.context = context;
    }

    /** The decoded code, or null when the image can't be read or holds no QR code. */
    public Result scanningImageByUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        return scanningImage(ImageUtil.getBitmapFromUri(context, uri, MAX_SIDE));
    }

    Result scanningImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(binaryBitmap, hints);
        } catch (Exception e) {
            return null;
        }
    }
}
