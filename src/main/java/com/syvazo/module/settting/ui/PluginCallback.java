/*
 * Lets the plug editor report a renamed plug by its index, or a deleted plug by its id.
 */
package com.syvazo.module.settting.ui;

public interface PluginCallback {
    void onChangeName(int index, String name);

    void onDeletePlug(String plugId);
}
