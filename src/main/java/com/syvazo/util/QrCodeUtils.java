package com.syvazo.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.syvazo.config.StoragePaths;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class QrCodeUtils {

    private static final String MODULE_NAME = "GenerateImageUtils";
    private static int qrWidth = 300;
    private static int qrHeight = 300;

    public static Bitmap createQRImage(String url) {
        Bitmap bitmap = null;
        try {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
            //图像数据转换，使用了矩阵转换
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
            Logger.i(MODULE_NAME, "resultcode" + url);
            int[] pixels = new int[qrWidth * qrHeight];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qrWidth + x] = 0xFF000000;
                    } else {
                        pixels[y * qrWidth + x] = 0xFFFFFFFF;
                    }
                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


	/**
	 * 截取View为图片
	 * @param view
	 * @return
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}


	/**
	 * 保存生成的图片
	 *
	 * @return 保存图片的路径+图片名
	 */
	public static String saveImage(Activity context, Bitmap bmp) {
		String filePath1 = null;

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Logger.i(MODULE_NAME, "sdcard_mount");
			// 首先保存图片
			byte[] bytes = toPngBytes(bmp);
			OutputStream outStream = null;
			try {

				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
				String d = simpleDateFormat.format(new Date());
				String fileName = "ipcQR" + d + ".png";
				File appDir = new File(StoragePaths.imageCacheDir);
				if (!appDir.exists()) {
					appDir.mkdirs();
				}
				File file = new File(appDir, fileName);
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				outStream = new BufferedOutputStream(fileOutputStream);
				outStream.write(bytes);
				reflash_dir_fileName(context, appDir, fileName);

				filePath1 = "file://" + appDir.getPath() + "/" + fileName;
				Logger.i(MODULE_NAME, "filePath1 = " + filePath1);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.i(MODULE_NAME, "保存本地图片异常！！！");
			} finally {
				if (outStream != null) {
					try {
						outStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			Toast.makeText(context, "SDCard存储空间不足", Toast.LENGTH_SHORT).show();
		}
		return filePath1;
	}


	public static void reflash_dir_fileName(Activity context, File appDir, String fileName) {

		// 通知图库更新
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + appDir.getPath() + "/" + fileName)));
		} else {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
				Uri.parse("file://" + appDir.getPath() + "/" + fileName)));
		}
	}

	private static byte[] toPngBytes(Bitmap output) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		output.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}
}
