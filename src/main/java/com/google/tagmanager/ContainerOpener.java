/*
 * Opens a Tag Manager container by id and delivers it to a callback, either at once if it is
 * already loaded or later through notifyCallbacks. Each request builds one opener, and its
 * loadContainer consults a static map of pending callback lists keyed by container id and guarded
 * by the class lock. The first request for a missing container starts the load, and later requests
 * join its list. A one-shot timer then runs for whatever timeout remains.
 */
package com.google.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ContainerOpener {
    /**
     * A list present for an id means a load is in flight and its callbacks are waiting;
     * notifyCallbacks removes it.
     */
    private static final Map<String, List<ai>> pendingCallbacks = new HashMap<>();
    private q clock = new ad(this);
    volatile Container container;
    private final String containerId;
    private ai callback;
    private boolean notified;
    private final TagManager tagManager;
    private final long timeoutMillis;

    private ContainerOpener(TagManager tagManager, String containerId, Long timeoutMillis, ai callback) {
        this.tagManager = tagManager;
        this.containerId = containerId;
        // A null timeout gives 2000 ms, and other values are clamped to at least 1, so 0 or -5
        // become 1.
        this.timeoutMillis = timeoutMillis != null ? Math.max(1, timeoutMillis.longValue()) : 2000;
        this.callback = callback;
    }

    public static void openContainer(TagManager tagManager, String containerId,
            ContainerOpener$OpenType openType, Long timeoutMillis, ai callback) {
        if (tagManager == null) {
            throw new NullPointerException("TagManager cannot be null.");
        } else if (containerId == null) {
            throw new NullPointerException("ContainerId cannot be null.");
        } else if (openType == null) {
            throw new NullPointerException("OpenType cannot be null.");
        } else if (callback == null) {
            throw new NullPointerException("Notifier cannot be null.");
        } else {
            // PREFER_FRESH opens with a network refresh, and PREFER_NON_DEFAULT opens with the
            // saved copy.
            new ContainerOpener(tagManager, containerId, timeoutMillis, callback)
                    .loadContainer(openType == ContainerOpener$OpenType.PREFER_FRESH ?
                    Container$RefreshType.NETWORK : Container$RefreshType.SAVED);
        }
    }

    public static ag openContainer(TagManager tagManager, String containerId,
            ContainerOpener$OpenType openType, Long timeoutMillis) {
        ah future = new ah();
        openContainer(tagManager, containerId, openType, timeoutMillis, new ae(future));
        return future;
    }

    private void loadContainer(Container$RefreshType type) {
        long currentTimeMillis = this.clock.currentTimeMillis();
        boolean containerReady = false;
        synchronized (ContainerOpener.class) {
            this.container = this.tagManager.getContainer(this.containerId);
            if (this.container == null) {
                List<ai> arrayList = new ArrayList<>();
                arrayList.add(this.callback);
                // The callback now belongs to the shared list, so this opener no longer calls it
                // directly.
                this.callback = null;
                pendingCallbacks.put(this.containerId, arrayList);
                // the network loader gets the time 12 hours before this request
                this.container = this.tagManager.openContainer(this.containerId,
                        type == Container$RefreshType.SAVED ? new ak(this)
                                : new aj(this, currentTimeMillis - 43200000L));
            } else {
                List<ai> list = pendingCallbacks.get(this.containerId);
                // The container exists but its list is still pending, so this request joins the
                // in-flight load and schedules no timer of its own.
                if (list != null) {
                    list.add(this.callback);
                    this.callback = null;
                    return;
                } else {
                    containerReady = true;
                }
            }
        }
        if (containerReady) {
            this.callback.containerAvailable(this.container);
            this.callback = null;
            return;
        }
        // Lookup time is deducted from the timeout: with 2000 ms allowed and 150 ms spent, the
        // timer waits 1850 ms, and if more than the whole timeout has passed it still waits 1 ms.
        scheduleTimeout(Math.max(1,
                this.timeoutMillis - (this.clock.currentTimeMillis() - currentTimeMillis)));
    }

    private void scheduleTimeout(long timeout) {
        final Timer timer = new Timer("ContainerOpener");
        final TimerTask task = new af(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // Cancelling in finally ends the timer's thread even when the task throws.
                    timer.cancel();
                }
            }
        }, timeout);
    }

    final synchronized void notifyCallbacks(Container container) {
        // The flag makes repeated calls on one opener no-ops, and removing the list under the
        // class lock lets only one caller per id receive it, with callbacks run after that lock is
        // released.
        if (!this.notified) {
            List<ai> callbacks;
            synchronized (ContainerOpener.class) {
                callbacks = pendingCallbacks.remove(this.containerId);
            }
            if (callbacks != null) {
                for (ai notifier : callbacks) {
                    notifier.containerAvailable(container);
                }
            }
            this.notified = true;
        }
    }
}
