/*
 * A response that adds a Result to the fields inherited from BaseHttpEntry. The Result holds an
 * integer arm status and two boolean flags, sos and online.
 */
package com.syvazo.model;

public class DeviceStatusEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * ResultBean does not override toString, so this prints the default Object text (class name
     * and hash) rather than its fields. A null Result prints as null.
     */
    @Override
    public String toString() {
        return "DeviceStatusEntry{" +
                "Result=" + Result +
                '}';
    }

    public static class ResultBean {

        /**
         * online : true
         * armstatus : 1
         */

        private int armstatus;
        private boolean sos;
        private boolean online;

        public int getArmstatus() {
            return armstatus;
        }

        public void setArmstatus(int armstatus) {
            this.armstatus = armstatus;
        }

        public boolean isSos() {
            return sos;
        }

        public void setSos(boolean sos) {
            this.sos = sos;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }
    }
}
