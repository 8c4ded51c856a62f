/*
 * Orders event list entries newest first: a larger getTime value sorts earlier, and equal times
 * compare as 0.
 */
package com.syvazo.model;

import java.util.Comparator;

public class EventListComparator implements Comparator<MultiDataEntry.ResultBean.EventlistBean> {
    @Override
    public int compare(MultiDataEntry.ResultBean.EventlistBean o1, MultiDataEntry.ResultBean.EventlistBean o2) {
        long t1 = o1.getTime();
        long t2 = o2.getTime();
        return t1 > t2 ? -1 : (t1 == t2 ? 0 : 1);
    }
}
