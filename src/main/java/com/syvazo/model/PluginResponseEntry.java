/*
 * Models a response that extends BaseHttpEntry with a command string and a nested result bean. The
 * bean holds a version string, one download link and one MD5 digest string for each of Android and
 * iOS, and a time kept as text.
 */
package com.syvazo.model;

public class PluginResponseEntry extends BaseHttpEntry {

    private String Cmd;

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

    public void setResult(ResultBean result) {
        Result = result;
    }

    public static class ResultBean {

        private String addonclientversion;
        private String androidurl;
        /**
         * Holds the MD5 digest text exactly as it was set; nothing in this class checks it against
         * any file.
         */
        private String androidmd5;
        private String iosurl;
        private String iosmd5;
        /**
         * Unlike the long gmtime in TimeZoneResponseEntry and MainSectionPlugin$ResultBean, this
         * one is a String, so any numeric use needs parsing first.
         */
        private String gmtime;

        public String getAddonclientversion() {
            return addonclientversion;
        }

        public void setAddonclientversion(String addonclientversion) {
            this.addonclientversion = addonclientversion;
        }

        public String getAndroidurl() {
            return androidurl;
        }

        public void setAndroidurl(String androidurl) {
            this.androidurl = androidurl;
        }

        public String getAndroidmd5() {
            return androidmd5;
        }

        public void setAndroidmd5(String androidmd5) {
            this.androidmd5 = androidmd5;
        }

        public String getIosurl() {
            return iosurl;
        }

        public void setIosurl(String iosurl) {
            this.iosurl = iosurl;
        }

        public String getIosmd5() {
            return iosmd5;
        }

        public void setIosmd5(String iosmd5) {
            this.iosmd5 = iosmd5;
        }

        public String getGmtime() {
            return gmtime;
        }

        public void setGmtime(String gmtime) {
            this.gmtime = gmtime;
        }
    }
}
