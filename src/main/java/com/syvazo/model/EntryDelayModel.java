package com.syvazo.model;

import java.util.List;

/**
 * Entry delay setting: the delay now (time, seconds), the values offered (options), and which
 * accessories start it (entrydelayenable).
 */
public class EntryDelayModel extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<PluginsBean> plugins;
        private List<NewaskpluginBean> newaskplugin;
        private List<ThirdpartypluginsBean> thirdpartyplugins;
        private List<Integer> options;
        private int time;

        public List<PluginsBean> getPlugins() {
            return plugins;
        }

        public List<NewaskpluginBean> getNewaskplugin() {
            return newaskplugin;
        }

        public List<ThirdpartypluginsBean> getThirdpartyplugins() {
            return thirdpartyplugins;
        }

        public List<Integer> getOptions() {
            return options;
        }

        public int getTime() {
            return time;
        }

        public static class PluginsBean {

            private String id;
            private String name;
            private String subcategory;
            private boolean entrydelayenable;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSubcategory() {
                return subcategory;
            }

            public boolean isEntrydelayenable() {
                return entrydelayenable;
            }
        }

        /**
         * A newer (ASK) accessory. The callers turn it back into JSON and later read its sendid and
         * stype from that JSON.
         */
        public static class NewaskpluginBean {

            private String id;
            private String name;
            private String stype;
            private String sendid;
            private boolean entrydelayenable;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStype() {
                return stype;
            }


            public boolean isEntrydelayenable() {
                return entrydelayenable;
            }
        }

        /** A third-party accessory: the same fields as PluginsBean. */
        public static class ThirdpartypluginsBean extends PluginsBean {
        }
    }
}
