package com.syvazo.util;

/**
 * The preference store under the name ChangePasswordFragment uses.
 */
public class PreferenceStore extends PreferenceUtils {
}
