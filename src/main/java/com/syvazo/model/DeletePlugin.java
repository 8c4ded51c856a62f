package com.syvazo.model;

/**
 * The accessory with this id was removed.
 */
public class DeletePlugin {

    private String id;

    public DeletePlugin(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
