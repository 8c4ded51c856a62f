/*
 * Orders event list entries by time, newest first.
 */
package com.syvazo.module.main.adapter;

import com.syvazo.model.MultiDataEntry;

import java.util.Comparator;

class EventTimeComparator implements Comparator<MultiDataEntry.ResultBean.EventlistBean> {
    EventTimeComparator(MainFragmentListAdapter adapter) {
        this.adapter = adapter;
    }

    final MainFragmentListAdapter adapter;
    @Override
    public int compare(MultiDataEntry.ResultBean.EventlistBean o1, MultiDataEntry.ResultBean.EventlistBean o2) {
        // Returns -1 when o1 is later, so larger getTime values sort earlier. For example, times
        // 3, 5 and 4 sort as 5, 4, 3.
        if (o1.getTime() > o2.getTime()) {
            return -1;
        } else if (o1.getTime() == o2.getTime()) {
            return 0;
        } else {
            return 1;
        }
    }
}
