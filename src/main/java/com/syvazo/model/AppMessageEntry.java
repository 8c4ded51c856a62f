/*
 * Holds a response that adds a command string and a nested result, made of a text and a language
 * code, to the status, action, error message and message id inherited from BaseHttpEntry.
 */
package com.syvazo.model;

public class AppMessageEntry extends BaseHttpEntry {

    /**
     * Cmd : 
     * Result : {"device_text":"former Massage","lang":"en"}
     * ErrorMessage : 
     * Action : /api/v3/mobile/device_permission
     * Status : 0
     * MessageId : 7XL1JA
     */

    private String Cmd;
    /**
     * Stays null until it is set. In the sample above it is an object with device_text and lang
     * keys, and ResultBean's fields mirror those keys.
     */
    private ResultBean Result;

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String Cmd) {
        this.Cmd = Cmd;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {
        /**
         * device_text : former Massage
         * lang : en
         */

        private String device_text;
        private String lang;

        public String getDevice_text() {
            return device_text;
        }

        public void setDevice_text(String device_text) {
            this.device_text = device_text;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }
    }
}
