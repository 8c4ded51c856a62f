/*
 * Adds rename by new name, and removal by id, to plug actions.
 */
package com.syvazo.module.settting.ui;

public interface ModifyPlugCallback extends ModifyPlugsFragment.PlugActionCallback {
    void onChangeName(String newName);
    void onDeletePlug(String id);
}
