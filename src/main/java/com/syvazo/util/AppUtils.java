package com.syvazo.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.syvazo.SyvaZoApplication;
import com.syvazo.api.ApiClient;
import com.syvazo.model.AdEntry;
import com.syvazo.model.StringResponseEntry;
import com.syvazo.nova.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AppUtils {

	public static boolean isEnoughSpace() {
		long available_space = 0;
		String sdcard_dir = "";
		// 如果SD卡可用，读取SD卡存储空间信息，否则读取系统存储信息
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// 获取SDCard的目录
			sdcard_dir = Environment.getExternalStorageDirectory().getPath();
			StatFs statFs = new StatFs(sdcard_dir);
			long blockSize = statFs.getBlockSize();
			long blocks = statFs.getBlockCount();
			long availableBlocks = statFs.getAvailableBlocks();
			available_space = availableBlocks * blockSize / 1024;
			Logger.d("", "可用的block数目：:" + availableBlocks + ",剩余空间:" + availableBlocks * blockSize / 1024 + "KB");
		}
		else {
			//获取根部录的目录
			sdcard_dir = Environment.getRootDirectory().getPath();
			StatFs statFs = new StatFs(sdcard_dir);
			long blockSize = statFs.getBlockSize();
			long blocks = statFs.getBlockCount();
			long availableBlocks = statFs.getAvailableBlocks();
			available_space = availableBlocks * blockSize / 1024;
			Logger.d("", "block大小:" + blockSize + ",block数目:" + blocks + ",总大小:" + blocks * blockSize / 1024 + "KB");
			Logger.d("", "可用的block数目：:" + availableBlocks + ",可用大小:" + availableBlocks * blockSize / 1024 + "KB");
		}
		//可用空间(KB)大于需要保留的大小
		if (available_space > 12040L) {
			return true;
		} else {
			return false;
		}

	}


	public static String getWIFISSID(Activity mContext) {
		Context myapp = mContext.getApplicationContext();
		WifiManager wifimanage = (WifiManager) myapp.getSystemService(Context.WIFI_SERVICE);//获取WifiManager

		WifiInfo wifiinfo = wifimanage.getConnectionInfo();

		if (wifiinfo.getMacAddress() == null) {
			return null;
		} else {
			return wifiinfo.getSSID();
		}

	}

	public static String getWIFISSID(Service mContext) {
		Context myapp = mContext.getApplicationContext();
		WifiManager wifimanage = (WifiManager) myapp.getSystemService(Context.WIFI_SERVICE);//获取WifiManager

		WifiInfo wifiinfo = wifimanage.getConnectionInfo();

		if (wifiinfo.getMacAddress() == null) {
			return null;
		} else {
			return wifiinfo.getSSID();
		}

	}

	public static boolean isWiFi(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
			return true;
		else
			return false;
	}


	/**
	 * 判断网络是否可用
	 *
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isAvailable()) {
				return true;
			}
		}
		return false;
	}

	public static boolean isMarshmallow(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			return true;
		}
		return false;
	}

	public static boolean isOpenGPS(Context context) {
		android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
			|| locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
	}

	public static void checkUpdate(final Activity activity) {
		if(!PreferenceUtils.Bool("version:"+getVersion(activity))){  //preference里没有该版本软件的标志位
			//修改preferences文件
			PreferenceUtils.Put("version:"+getVersion(activity),true);
		}
		retrofit2.Call<StringResponseEntry> call = ApiClient.getApi().getAppUpdataCall();
		call.enqueue(new UpdateCheckCallback(activity));
	}

	public static AdEntry getAdList(boolean refresh){
		AdEntry mAdEntry = null;
		if (PreferenceUtils.Exists("ad_list")){
			mAdEntry = JSON.parseObject(PreferenceUtils.Str("ad_list"),AdEntry.class);
		}
		if (refresh){
			retrofit2.Call<AdEntry> call = ApiClient.getApi().getAdListCall(20,0);
			call.enqueue(new AdListCallback());
		}
		return mAdEntry;
	}

	public static void downloadFileAsync( String url) {
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(url).build();
		Call call = client.newCall(request);
		call.enqueue(new PluginDownloadCallback());
	}

	/**
	 * 获取当前程序的版本号
	 */
	public static String getVersion(Activity activity) {
		String versionName = "";
		try {
			PackageInfo pm = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			versionName = pm.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "未知来源";
		}
		return versionName;
	}


	/**
	 * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
	 * @param version1
	 * @param version2
	 * @return
	 */
	public static int VersionComparison(String version1, String version2) {
        int result = 0;
        if (version1 == null || version1.length() == 0 || version2 == null || version2.length() == 0){
			throw new IllegalArgumentException("Invalid parameter!");
		}
        int index1 = 0;
        int index2 = 0;
        while (index1 < version1.length() && index2 < version2.length()) {
            int[] number1 = getValue(version1, index1);
            int[] number2 = getValue(version2, index2);

            if (number1[0] < number2[0]) {
            	result = -1;
                return result;
            } else if (number1[0] > number2[0]) {
                result = 1;
                return result;
            } else {
                index1 = number1[1] + 1;
                index2 = number2[1] + 1;
            }
        }
        if (index1 < version1.length() || index2 < version2.length()) {
            result = index1 < version1.length() ? 1 : -1;
        }

        return result;
    }

	/**
	 * 从index开始读取到下一个'.'之前的数字,返回该数值和结束位置
	 * @param version
	 * @param index
	 * @return
	 */
    public static int[] getValue(String version, int index) {
        int[] value_length = new int[2];
        StringBuilder sb = new StringBuilder();
        while (index < version.length() && version.charAt(index) != '.') {
            sb.append(version.charAt(index));
            index++;
        }
        value_length[0] = Integer.parseInt(sb.toString());
        value_length[1] = index;
        return value_length;
    }

	/**
	 * 判断app是否在前台显示
	 * @param mContext
	 * @return
	 */
	public static boolean isAppOnForeground(Activity mContext) {
		// Returns a list of application processes that are running on the device
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

		String packageName = mContext.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null)
			return false;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	public static int getDeviceWidth(Activity activity) {
		int width = 0;
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		width = display.getWidth();
		return width;
	}

	@SuppressWarnings("deprecation")
	public static int getDeviceHeight(Activity activity) {
		int height = 0;
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		height = display.getHeight();
		return height;
	}

	public static void updatePhoto(Activity activity, File file) {
		try {
			// 把文件插入到系统图库
			MediaStore.Images.Media.insertImage(activity.getContentResolver(),
				file.getAbsolutePath(), file.getName(), null);

			// 通知图库更新
			activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.fromFile(file)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void startService(Intent service) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			SyvaZoApplication.getAppContext().startForegroundService(service);
		} else {
			SyvaZoApplication.getAppContext().startService(service);
		}
	}

	/**
	 * The notification that a service shows while it runs in the foreground from O on. Its channel
	 * is created first: the platform refuses a foreground notification without one.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	public static Notification getForegroundNotification(Context context) {
		NotificationChannel channel = new NotificationChannel("service", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
		return new Notification.Builder(context, channel.getId()).setSmallIcon(R.mipmap.ic_launcher).build();
	}

	public static String getSignatureMd5() {
		Context context = SyvaZoApplication.getAppContext();
		String signatureMd5 = "";
		try {
			Signature[] sigs = context.getPackageManager().getPackageInfo(context.getPackageName(),
				PackageManager.GET_SIGNATURES).signatures;

			signatureMd5 = md5Byte2String(sigs[0].toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return signatureMd5;
	}

	public static String md5Byte2String(byte[] byteArray) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		md5.reset();
		md5.update(byteArray);
		byte[] md5Bytes = md5.digest();
		String hexValue = "";
		for (byte md5Byte : md5Bytes) {
			int val = ((int) md5Byte) & 0xff;
			if (val < 16) {
				hexValue += "0";
			}
			hexValue += Integer.toHexString(val);
		}
		return hexValue.toUpperCase();
	}

	public static void exit(int resultCode) {
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(resultCode);
	}

	public static boolean isConnectedWifi(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
			Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
			if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
				return true;
			}
		}
		return false;
	}
}
