/*
 * Turns an arbitrary argument value into a readable log string, with toString as the entry point.
 * null gives null, and character sequences are quoted with invisible characters escaped. A boxed
 * Byte and byte arrays become uppercase hex, and other primitive arrays use Arrays.toString.
 * Object arrays are walked recursively with cycle detection, and everything else uses its own
 * toString.
 */
package com.quatetia.annotations.runtime;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

final class ValueFormatter {

    static String toString(Object object) {
        String text;
        if (object == null) {
            text = "null";
        } else if (object instanceof CharSequence) {
            text = "\"" + escape(object.toString()) + "\"";
        } else {
            Class<?> cls = object.getClass();
            text = Byte.class == cls ? formatByte((Byte) object) : cls.isArray() ? formatArray(cls.getComponentType(), object) : object.toString();
        }
        return text;
    }

    private static String escape(String str) {
        int i = 0;
        int strLen = str.length();
        StringBuilder escapedStr = new StringBuilder(strLen);
        while (i < strLen) {
            // codePointAt joins a surrogate pair into one code point, and charCount then advances
            // by 2, so supplementary characters are handled whole. An unpaired surrogate comes
            // back as itself and falls into the SURROGATE case.
            int codePoint = str.codePointAt(i);
            switch (Character.getType(codePoint)) {
                case Character.UNASSIGNED:
                case Character.CONTROL:
                case Character.FORMAT:
                case Character.PRIVATE_USE:
                case Character.SURROGATE:
                    switch (codePoint) {
                        case '\b':
                            escapedStr.append("\\b");
                            break;
                        case '\t':
                            escapedStr.append("\\t");
                            break;
                        case '\n':
                            escapedStr.append("\\n");
                            break;
                        case '\f':
                            escapedStr.append("\\f");
                            break;
                        case '\r':
                            escapedStr.append("\\r");
                            break;
                        default:
                            escapedStr.append("\\u").append(String.format("%04x", codePoint).toUpperCase(Locale.US));
                            break;
                    }
                    break;
                default:
                    // Visible characters, supplementary ones included, are copied unchanged.
                    escapedStr.append(Character.toChars(codePoint));
                    break;
            }
            i += Character.charCount(codePoint);
        }
        return escapedStr.toString();
    }

    private static String formatArray(Class<?> elementType, Object array) {
        // Arrays of any reference type, such as String[], fall through to the Object[] branch.
        return byte.class == elementType ? formatBytes((byte[]) array) : short.class == elementType ? Arrays.toString((short[]) array) : char.class == elementType ? Arrays.toString((char[]) array) : int.class == elementType ? Arrays.toString((int[]) array) : long.class == elementType ? Arrays.toString((long[]) array) : float.class == elementType ? Arrays.toString((float[]) array) : double.class == elementType ? Arrays.toString((double[]) array) : boolean.class == elementType ? Arrays.toString((boolean[]) array) : formatObjectArray((Object[]) array);
    }

    private static String formatBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(formatByte(bytes[i]));
        }
        return sb.append(']').toString();
    }

    private static String formatByte(Byte b) {
        // Formatter treats a negative Byte as its unsigned value, so (byte)-1 prints 0xFF and
        // (byte)10 prints 0x0A.
        return b == null ? "null" : "0x" + String.format("%02x", b).toUpperCase(Locale.US);
    }

    private static String formatObjectArray(Object[] arr) {
        StringBuilder objStr = new StringBuilder();
        // Each top-level call starts with an empty set of visited arrays.
        appendArray(arr, objStr, new HashSet());
        return objStr.toString();
    }

    private static void appendArray(Object[] arr, StringBuilder objStr, Set<Object[]> ignored) {
        if (arr == null) {
            objStr.append("null");
            return;
        }
        // ignored holds only the arrays on the current recursion path: arr is added here and
        // removed at the end. So the same array appearing twice side by side prints in full, while
        // an array nested inside itself prints [...]. For Object[] a = {1, a}, the output is [1,
        // [...]]. Membership works by identity because arrays do not override equals or hashCode.
        ignored.add(arr);
        objStr.append('[');
        int i = 0;
        while (i < arr.length) {
            if (i > 0) {
                objStr.append(", ");
            }
            Object obj = arr[i];
            if (obj == null) {
                objStr.append("null");
            } else {
                Class<?> type = obj.getClass();
                // Only arrays whose component type is exactly Object recurse here with the shared
                // set. A String[] element goes through toString and formatObjectArray with a new
                // set instead.
                if (!type.isArray() || type.getComponentType() != Object.class) {
                    objStr.append(toString(obj));
                } else if (ignored.contains((Object[]) obj)) {
                    // self-referencing array
                    objStr.append("[...]");
                } else {
                    appendArray((Object[]) obj, objStr, ignored);
                }
            }
            i++;
        }
        objStr.append(']');
        ignored.remove(arr);
    }
}
