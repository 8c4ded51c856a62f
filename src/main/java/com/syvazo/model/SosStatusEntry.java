package com.syvazo.model;

/**
 * The SOS state of a host. Cmd is not in the reply: the callers set it to the kind of SOS (the
 * Result's sostype, or the command of the result event that raised it).
 */
public class SosStatusEntry extends BaseHttpEntry {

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

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * time is in the reply's unit until the callers scale it. isdevice tells an SOS raised by an
     * accessory (pluginid, pluginname, category, subcategory) from one raised by a member (uid,
     * photo).
     */
    public static class ResultBean {

        private boolean sosalarm;
        private String sostype;
        private long time;
        private String intimidationmessage;
        private String uid;
        private String photo;
        private String pluginid;
        private String pluginname;
        private boolean isdevice;
        private String category;
        private String subcategory;

        public boolean isSosalarm() {
            return sosalarm;
        }

        public String getSostype() {
            return sostype;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getIntimidationmessage() {
            return intimidationmessage;
        }

        public void setIntimidationmessage(String intimidationmessage) {
            this.intimidationmessage = intimidationmessage;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPluginid() {
            return pluginid;
        }

        public void setPluginid(String pluginid) {
            this.pluginid = pluginid;
        }

        public String getPluginname() {
            return pluginname;
        }

        public void setPluginname(String pluginname) {
            this.pluginname = pluginname;
        }

        public boolean getIsdevice() {
            return isdevice;
        }

        public void setIsdevice(boolean isdevice) {
            this.isdevice = isdevice;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSubcategory() {
            return subcategory;
        }

        public void setSubcategory(String subcategory) {
            this.subcategory = subcategory;
        }
    }
}
