package com.syvazo.model;

import java.util.List;

/**
 * A time setting with its choices: time is the current value, options the values offered.
 */
public class TimePickerEntry extends BaseHttpEntry {

    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {

        private List<Integer> options;
        private int time;
        private boolean exitdelaysound;

        public List<Integer> getOptions() {
            return options;
        }

        public int getTime() {
            return time;
        }

        public boolean isExitdelaysound() {
            return exitdelaysound;
        }
    }
}
