package com.syvazo.util;

import java.util.UUID;

public class MessageUtils {

    /**
     * A new id for a command sent to the host; the host's answer carries it back, and the screens
     * match answers to their commands by it.
     */
    public static String getMessageId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Left-pads str with zeros to length; a longer str is returned unchanged. */
    public static String addZeroForNum(String str, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = str.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(str).toString();
    }
}
