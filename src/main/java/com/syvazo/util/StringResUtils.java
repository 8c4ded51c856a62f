package com.syvazo.util;

public class StringResUtils {

	/**
	 * 按key获取当前语言的字符串,找不到时依次使用默认语言和key本身
	 **/
	public static String s(String key, Object... arg) {
		String value = "";
		try {
			if (LanguageManager.currentLangMap != null) {
				value = LanguageManager.currentLangMap.get(key);
			}
		} catch (RuntimeException e) {
			value = key;
		}
		if (value == null || value.isEmpty()) {
			try {
				value = LanguageManager.defaultLangMap.get(key);
				if (value == null || value.isEmpty()) {
					value = key;
				}
			} catch (RuntimeException e) {
				value = key;
			}
		}

		String returnStr;
		if (arg != null && arg.length > 0) {
			returnStr = String.format(value, arg);
		} else {
			returnStr = value;
		}
		returnStr = returnStr.replace("\\n", "\n");
		return returnStr;
	}


	public static String getLocalizedString(String key) {
		return s(key);
	}

	public static String s(int end, String key, Object... arg) {
		String str = s(key,arg);
		return str.substring(0, Math.min(end, str.length()));
	}
}
