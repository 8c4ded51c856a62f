package com.syvazo.model;

import java.util.List;

/**
 * The list of ads to show. Cached as JSON under "ad_list" and read back with fastjson, so each
 * field has a getter and a setter.
 */
public class AdEntry extends BaseHttpEntry {

    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One ad: img is the picture URL; rule is the least number of seconds between two showings (0 =
     * show it once only).
     */
    public static class ResultBean {

        private String img;
        private int rule;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getRule() {
            return rule;
        }

        public void setRule(int rule) {
            this.rule = rule;
        }
    }
}
