package com.syvazo.model;

/**
 * Ready-to-arm setting. A count above 0 means the host has accessories that support it, and enable
 * is the switch; otherwise url, when set, is where to buy one.
 */
public class ReadyToArmSwitchStatusEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private int count;
        private boolean enable;
        private String url;

        public int getCount() {
            return count;
        }

        public boolean isEnable() {
            return enable;
        }

        public String getUrl() {
            return url;
        }
    }
}
