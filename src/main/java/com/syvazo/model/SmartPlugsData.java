/*
 * Extends PlugsData with one loading flag, false by default, whose setter returns this.
 */
package com.syvazo.model;

public class SmartPlugsData extends PlugsData {
    private boolean isLoading;

    public SmartPlugsData setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        return this;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
