/*
 * Event carrying a single boolean flag, set at construction and read through isKnock().
 */
package com.syvazo.model;

public class KnockToSosChange {
    boolean isKnock;

    public KnockToSosChange(boolean isKnock) {
        this.isKnock = isKnock;
    }

    public boolean isKnock() {
        return isKnock;
    }

    public void setKnock(boolean knock) {
        isKnock = knock;
    }
}
