/*
 * Static helpers for the logging code: empty checks, character-wise equality of CharSequences,
 * stack traces as text, and readable strings for any object, including primitive and nested
 * arrays.
 */
package com.tuya.smart.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

final class LogUtils {

    static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    /**
     * The same reference, including two nulls, is equal, while one null or differing lengths is
     * not. Two Strings use equals; other kinds are compared char by char, so a String and a
     * StringBuilder both holding "ab" are equal.
     */
    static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    static String getStackTraceString(Throwable t) {
        if (t != null) {
            Throwable throwTemp = t;
            // Searches the whole cause chain, not just t itself.
            while (throwTemp != null) {
                if (throwTemp instanceof UnknownHostException) {
                    return "";//网络异常下 不打印异常信息
                }
                throwTemp = throwTemp.getCause();
            }
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // Writes the full trace of t, causes included, into the string buffer.
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
        return "";
    }

    public static String stringify(Object object) {
        if (object == null) {
            return "null";
        }

        // A non-array object uses its own toString.
        if (!object.getClass().isArray()) {
            return object.toString();
        }

        // Each primitive array type needs its own Arrays.toString overload, so the type is tested
        // one at a time.
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        }
        if (object instanceof double[]) {
            return Arrays.toString((double[]) object);
        }
        // deepToString prints the contents of nested arrays, so new int[][]{{1},{2}} gives "[[1],
        // [2]]".
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }

        return "Couldn't find a correct type for the object";
    }


}
