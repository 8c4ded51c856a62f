/*
 * Decides whether a camera may be opened; IpcOpenWithPasswordClickListener opens it only on true.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.model.IPCData;

public interface PasswordChecker {
    boolean checkPassword(IPCData ipcData);
}
