package com.syvazo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Accessories of one category. datas are the accessories; smartplug and plugininfo are used by the
 * custom remote screen (the plugs a remote may switch, and the one it switches now). otherData is
 * not in the reply: the callers keep the raw "newaskdatas" text of the reply there. Passed in a
 * Bundle, hence Serializable.
 */
public class CategoryPlugsEntry extends BaseHttpEntry implements Serializable {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable {

        private List<DatasBean> datas;
        private List<SmartplugBean> smartplug;
        private PlugininfoBean plugininfo;
        private String otherData;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public List<SmartplugBean> getSmartplug() {
            return smartplug;
        }

        public PlugininfoBean getPlugininfo() {
            return plugininfo;
        }

        public String getOtherData() {
            return otherData;
        }

        public void setOtherData(String otherData) {
            this.otherData = otherData;
        }

        public static class DatasBean implements Serializable {

            private String id;
            private String name;
            private String subcategory;
            private boolean enable;
            private String siren_setting;
            private String ipcdata;
            private String plugin_item_sub_category;
            private String plugin_item_decode_id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSubcategory() {
                return subcategory;
            }

            public boolean isEnable() {
                return enable;
            }

            public String getSiren_setting() {
                return siren_setting;
            }

            public String getIpcdata() {
                return ipcdata;
            }

            public String getPlugin_item_sub_category() {
                return plugin_item_sub_category;
            }

            public String getPlugin_item_decode_id() {
                return plugin_item_decode_id;
            }
        }

        public static class SmartplugBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class PlugininfoBean implements Serializable {

            private String smartplugid;

            public String getSmartplugid() {
                return smartplugid;
            }

            public void setSmartplugid(String smartplugid) {
                this.smartplugid = smartplugid;
            }
        }
    }
}
