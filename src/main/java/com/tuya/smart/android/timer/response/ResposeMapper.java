/*
 * Converts timer response beans into SDK timer models. Each list bean becomes a TimerTask whose
 * status comes from the bean's category. The timers of all its groups are flattened into one Timer
 * list, and each Timer is stamped with the id of the group it came from. The list-level methods
 * return an empty list rather than null when given null.
 */
package com.tuya.smart.android.timer.response;

import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.sdk.bean.TimerTaskStatus;

import java.util.ArrayList;

public class ResposeMapper {

    public static ArrayList<TimerTask> timerTaskArrayList(ArrayList<DpTimerListBean> list) {
        ArrayList<TimerTask> tasks = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return tasks;
        }
        for (DpTimerListBean timerTaskBean : list) {
            tasks.add(timerTask(timerTaskBean));
        }
        return tasks;
    }


    public static TimerTask timerTask(DpTimerListBean timeListBean) {
        TimerTask mTimerTask = new TimerTask();
        // A null bean still yields a fresh TimerTask, so the list built above never holds a null
        // entry.
        if (timeListBean == null) {
            return mTimerTask;
        }
        mTimerTask.setTimerTaskStatus(timerTaskStatus(timeListBean.getCategory()));
        ArrayList<GroupTimerBean> groups = timeListBean.getGroups();
        // Without groups the task keeps its status, but setTimerList is never called, so its timer
        // list is whatever TimerTask starts with.
        if (groups == null || groups.isEmpty()) {
            return mTimerTask;
        }
        ArrayList<Timer> timers = new ArrayList<>();
        for (GroupTimerBean group : groups) {
            ArrayList<DpTimerBean> timerBeanList = group.getTimers();
            if (timerBeanList == null || timerBeanList.isEmpty()) {
                continue;
            }
            for (DpTimerBean timerBean : timerBeanList) {
                Timer timer = timer(timerBean);
                // The timer id comes from the enclosing group, not from the timer bean: a group
                // with id 5 holding three timers yields three Timers, each with timer id 5.
                timer.setTimerId(group.getId());
                timers.add(timer);
            }
        }
        mTimerTask.setTimerList(timers);
        return mTimerTask;
    }

    public static Timer timer(DpTimerBean dpTimerBean) {
        Timer timer = new Timer();
        timer.setTime(dpTimerBean.getTime());
        timer.setDate(dpTimerBean.getDate());
        timer.setStatus(dpTimerBean.getStatus());
        timer.setLoops(dpTimerBean.getLoops());
        timer.setDpId(dpTimerBean.getDpId());
        // The data-point map is stored on the Timer as its JSON text rather than as an object.
        timer.setValue(dpTimerBean.getDps().toJSONString());
        return timer;
    }

    public static TimerTaskStatus timerTaskStatus(CategoryStatusBean bean) {
        TimerTaskStatus mTimerTaskStatus = new TimerTaskStatus();
        // A null category bean gives a status with no name or open flag set.
        if (bean != null) {
            mTimerTaskStatus.setTimerName(bean.getCategory());
            mTimerTaskStatus.setIsOpen(bean.isOpen());
        }
        return mTimerTaskStatus;
    }

    public static ArrayList<TimerTaskStatus> timerTaskList(ArrayList<CategoryStatusBean> timerTasks) {
        ArrayList<TimerTaskStatus> timerTaskList = new ArrayList<>();
        if (timerTasks != null) {
            for (CategoryStatusBean timerTask : timerTasks) {
                timerTaskList.add(timerTaskStatus(timerTask));
            }
        }
        return timerTaskList;
    }

}
