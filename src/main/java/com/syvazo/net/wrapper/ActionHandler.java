package com.syvazo.net.wrapper;

/**
 * A request that can be started and cancelled.
 */
public interface ActionHandler {

    void Action();

    void Cancel();
}
