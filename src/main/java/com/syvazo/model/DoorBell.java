/*
 * Holds a response whose Result is a list of doorbell records, on top of BaseHttpEntry's fields.
 * Each record has an id, a name, a record time and an image string.
 */
package com.syvazo.model;

import java.util.ArrayList;

public class DoorBell extends BaseHttpEntry{


    /**
     * Cmd :
     * Result : [{"id":6043927,"recordtime":1500012814253,"doorbellname":"kitchen","img":""}]
     */

    private String Cmd;
    /**
     * Stays null until it is set. The sample shows the result as a JSON array, so it is held as an
     * ArrayList of beans rather than a single bean.
     */
    private ArrayList<ResultBean> Result;

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String Cmd) {
        this.Cmd = Cmd;
    }

    public ArrayList<ResultBean> getResult() {
        return Result;
    }

    public void setResult(ArrayList<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {
        /**
         * id : 6043927
         * recordtime : 1500012814253
         * doorbellname : kitchen
         * img :
         */

        private String id;
        private String doorbellname;
        /**
         * Kept as a long because values like the sample's 1500012814253 exceed the int maximum of
         * 2147483647, so an int field could not hold them.
         */
        private long recordtime;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDoorbellname() {
            return doorbellname;
        }

        public void setDoorbellname(String doorbellname) {
            this.doorbellname = doorbellname;
        }

        public long getRecordtime() {
            return recordtime;
        }

        public void setRecordtime(long recordtime) {
            this.recordtime = recordtime;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
