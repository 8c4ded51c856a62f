/* Stand-in for the obfuscated service proxy (z) of the Google Analytics SDK (the analytics service;
 * not served by any registry): the state, hit queue, clock and timer that its tasks aa, ab, ae, af and
 * ah read, the steps they call, and the hit calls that the tracker's tasks ak, al and am make
 * through ai.bkB. There is no analytics service to connect to, so nothing is sent; clearHits empties
 * the queue. */
package com.google.analytics.tracking.android;

import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

class z {

    /** Connection state. */
    volatile ad bjW = ad.CONNECTING;
    /** Hits waiting to be sent. */
    final Queue<Map<String, String>> queue = new ConcurrentLinkedQueue<>();
    /** Time of the last activity, in ms. */
    volatile long bjV;
    /** Idle time after which the connection is dropped, in ms. */
    long bki;
    final Clock bkh = new aa(this);
    final Timer bkd = new Timer("Service Reconnect", true);

    z(long idleMillis) {
        this.bki = idleMillis;
        this.bjV = bkh.currentTimeMillis();
    }

    /** Sends the queued hits (none can be sent: there is no service). */
    void oh() {
    }

    /** The connection attempt timed out. */
    void oj() {
    }

    /** Tries to reconnect. */
    void ok() {
    }

    /** Drops the connection after inactivity. */
    void ol() {
    }

    void dispatch() {
    }

    void clearHits() {
        queue.clear();
    }

    void setForceLocalDispatch() {
    }
}
