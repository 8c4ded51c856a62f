/*
 * Wraps a single index that is set at construction and can be changed later.
 */
package com.syvazo.model;

/**
 * 删除IPC的event，index为要删除IPC的位置
 *
 */
public class DeleteIPCEvent {
    /**
     * The only constructor always overwrites this -1, so an instance holds -1 only when -1 is
     * passed in.
     */
    private int deleteIndex = -1;

    public DeleteIPCEvent(int deleteIndex) {
        this.deleteIndex = deleteIndex;
    }

    public int getDeleteIndex() {
        return deleteIndex;
    }

    public void setDeleteIndex(int deleteIndex) {
        this.deleteIndex = deleteIndex;
    }
}
