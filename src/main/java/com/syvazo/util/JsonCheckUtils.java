package com.syvazo.util;

import com.syvazo.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCheckUtils {

	/**
	 * 检查是否只有gmstime和数据头,返回去除gmstime后的json数据
	 * @param objectJson
	 * @return
	 */
	public static String checkIsOnlyGMSTimeAndData(JSONObject objectJson) {
		String data = "";
		if (objectJson.length() == 2 && JsonUtils.has(objectJson, ApiClient.gmTimeKey)) {
			objectJson.remove(ApiClient.gmTimeKey);
			//保留数据头,去除gmstime,返回给后续代码使用
			String temp = "";
			try {
				temp = objectJson.get(objectJson.keys().next()).toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			data = temp;
		} else if (objectJson.length() == 1 && JsonUtils.has(objectJson, ApiClient.gmTimeKey)) {
			data = objectJson.toString();
		}
		return data;
	}

	/**
	 * 检查是否只有gmstime
	 * @param objectJson
	 * @return
	 */
	public static boolean checkIsOnlyGMSTime(JSONObject objectJson) {
		boolean isGMSTime = false;
		if (objectJson.length() == 1 && JsonUtils.has(objectJson, ApiClient.gmTimeKey)) {
			isGMSTime = true;
		}
		return isGMSTime;
	}

	/**
	 * 判断是否是json对象,object返回true,其他情况返回false
	 *
	 * @param s
	 * @return
	 */
	public static boolean checkIsJsonObject(String s) {
		boolean isJsonObject = false;
		try {
			JSONObject jsonObject = new JSONObject(s);
			isJsonObject = true;
		} catch (JSONException e) {
		}
		return isJsonObject;
	}

	/**
	 * 判断是否是json数组,array返回true,其他情况返回false
	 *
	 * @param s
	 * @return
	 */
	public static boolean checkIsJsonArray(String s) {
		boolean isJsonObject = false;
		try {
			JSONArray jsonArray = new JSONArray(s);
			isJsonObject = true;
		} catch (JSONException e) {
		}
		return isJsonObject;
	}
}
