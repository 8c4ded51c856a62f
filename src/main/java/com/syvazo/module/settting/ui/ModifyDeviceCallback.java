/*
 * Reports a rename by list index, or a removal by id.
 */
package com.syvazo.module.settting.ui;

public interface ModifyDeviceCallback extends PluginCallback {
    void onChangeName(int index, String newName);
    void onDeletePlug(String id);
}
