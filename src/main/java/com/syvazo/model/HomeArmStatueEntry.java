package com.syvazo.model;

import java.util.List;

/**
 * Home arm setting: which accessories stay armed in home arm (homearmenable).
 */
public class HomeArmStatueEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<HomearmsettingBean> homearmsetting;
        private List<NewaskpluginBean> newaskplugin;
        private List<ThirdpartyhomearmsettingBean> thirdpartyhomearmsetting;

        public List<HomearmsettingBean> getHomearmsetting() {
            return homearmsetting;
        }

        public List<NewaskpluginBean> getNewaskplugin() {
            return newaskplugin;
        }

        public List<ThirdpartyhomearmsettingBean> getThirdpartyhomearmsetting() {
            return thirdpartyhomearmsetting;
        }

        public static class HomearmsettingBean {

            private String id;
            private String name;
            private String subcategory;
            private boolean homearmenable;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSubcategory() {
                return subcategory;
            }

            public boolean isHomearmenable() {
                return homearmenable;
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
            private boolean homearmenable;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStype() {
                return stype;
            }


            public boolean isHomearmenable() {
                return homearmenable;
            }
        }

        /** A third-party accessory: the same fields as HomearmsettingBean. */
        public static class ThirdpartyhomearmsettingBean extends HomearmsettingBean {
        }
    }
}
