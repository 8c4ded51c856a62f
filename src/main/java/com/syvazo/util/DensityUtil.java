package com.syvazo.util;

import com.syvazo.user.UserManager;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.regex.Pattern;

/**
 * Small helpers of the screens: dp to px, accessory names and icons by subcategory, input checks,
 * random passwords and the blurred background behind the home screen's dialogs.
 */
public class DensityUtil {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The accessory type name of a subcategory code such as "09" or "0B"; null if unknown. */
    public static String getNameBySubCategoryID(String subCategoryId) {
        return UserManager.getInstance().getSType(subCategoryId);
    }

    /** The settings-list icon of a subcategory code (no big id, so no remapping). */
    public static int getIconBySubCategoryID(String subCategoryId) {
        return UserManager.getInstance().getRIconByBigIDAndSType(null, subCategoryId);
    }

    /** True for a dotted IPv4 address such as 192.168.1.10. */
    public static boolean isIP(String text) {
        return text != null && IPV4.matcher(text.trim()).matches();
    }

    /** True for an e-mail address of the form name@domain.tld. */
    public static boolean validate(String email) {
        return TimeUtils.isEmail(email);
    }

    /** A random password of letters and digits, e.g. "x9k2Pq" for length 6. */
    public static String RandomString(int length) {
        return RandomStringUtil.RandomString(length);
    }

    /**
     * A blurred copy of source: scaled down to an eighth, then three passes of a box blur. Null
     * when there is no source.
     */
    public static Bitmap getBlurBackgroundImage(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int radius = 4;
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, radius, true);
            pixels = boxBlur(pixels, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int[] boxBlur(int[] in, int w, int h, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        return out;
    }
}
