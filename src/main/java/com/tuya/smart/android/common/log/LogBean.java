/*
 * Holds a type and message pair and turns it into AES ciphertext, either as a delimited log record
 * or as the bare message, using the same algorithm and key setup that LogUpload decrypts with.
 */
package com.tuya.smart.android.common.log;

import com.tuya.smart.android.common.utils.AESUtil;

public class LogBean {
    private final String type;
    private final String message;

    public LogBean(String type, String message) {

        this.type = type;
        this.message = message;
    }

    private String formatLog() {
        // Example: type "E" and message "boot" give "E|||", a tab, "boot|||" and a newline.
        return type + "|||	" + message + "|||\n";
    }

    public String getSercetLog() {
        String str = "";
        AESUtil mAESUtil = new AESUtil();
        mAESUtil.setALGO("AES");
        mAESUtil.setKeyValue("YOUR_AES_KEY_16B".getBytes());
        // Any encryption error is printed and the empty string is returned instead.
        try {
            str = mAESUtil.encrypt(formatLog());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public String getSercetObjectLog() {
        String str = "";
        AESUtil mAESUtil = new AESUtil();
        mAESUtil.setALGO("AES");
        mAESUtil.setKeyValue("YOUR_AES_KEY_16B".getBytes());
        try {
            // Only the message is encrypted; the type and the delimiters are left out.
            str = mAESUtil.encrypt(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
