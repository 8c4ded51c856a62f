/*
 * Queued task that sends one device command through ApiClient's getDeviceCmdCall, using the user's
 * uid and the device token from UserManager, with force defaulting to false. TaskQueue's timeout
 * check reads the startTime and type that run sets.
 */
package com.syvazo.http;

import com.syvazo.api.ApiClient;
import com.syvazo.user.UserManager;

public class DeviceCmdTask extends Task {

    private static final String TAG = DeviceCmdTask.class.getName();
    private String command;
    private boolean force;

    public DeviceCmdTask(String taskId, String command) {
        this.taskId = taskId;
        this.command = command;
        force = false;
    }

    public DeviceCmdTask(String taskId, String command, boolean force) {
        this.taskId = taskId;
        this.command = command;
        this.force = force;
    }

    @Override
    void run() {
        // Set only on the first run, so when TaskQueue re-queues the task the timeout still counts
        // from the first attempt.
        if (startTime <= 0)
            startTime = System.currentTimeMillis();
        type = command;
        // Without this data nothing is sent, but startTime is already set, so the task still
        // expires in TaskQueue.
        if (UserManager.getInstance().getMultiDataEntry() != null) {
            ApiClient.getApi().getDeviceCmdCall(
                    UserManager.getInstance().getUser().getResult().getUid(),
                    UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken(),
                    taskId, command, force)
                    .enqueue(new DeviceCmdCallback(this));
        }


    }
}
