package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.model.IPCData;
import com.syvazo.player.MyCamera;
import com.syvazo.user.UserManager;
import com.hichip.content.HiChipDefines.HI_P2P_S_MD_AREA;
import com.hichip.content.HiChipDefines.HI_P2P_S_MD_PARAM;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one step of the camera session, selected by the session state. States other than 0, 1, 3 and
 * 4 do nothing.
 */
class IpcParamRunnable implements Runnable {
    final IpcSessionCallback parent;
    private final int sessionState;
    private final MyCamera camera;
    private final IPCData ipcData;

    IpcParamRunnable(IpcSessionCallback ipcSessionCallback, int sessionState, MyCamera myCamera, IPCData ipcData) {
        this.parent = ipcSessionCallback;
        this.sessionState = sessionState;
        this.camera = myCamera;
        this.ipcData = ipcData;
    }

    @Override
    public void run() {
        // Action 4 refreshes the list and sends fixed IO commands, including a motion-detection
        // param built from constants. It then re-syncs the password stored in the key.
        if (this.sessionState == 4) {
            this.parent.fragment.ipcAdapter.notifyDataSetChanged();
            this.camera.sendIOCtrl(12549, null);
            HI_P2P_S_MD_PARAM mdParam = new HI_P2P_S_MD_PARAM(0, new HI_P2P_S_MD_AREA(1, 0, 0, 0, 0, 0, 0));
            this.ipcData.getCamera().sendIOCtrl(20737, mdParam.parseContent());
            this.ipcData.getCamera().sendIOCtrl(20743, mdParam.parseContent());
            try {
                // Upload the key again when the camera's password no longer matches the stored one
                JSONObject keyObject = new JSONObject(this.ipcData.getKey());
                // optString yields an empty string when the key has no "password" entry, so the
                // password is then added and uploaded.
                if (!keyObject.optString("password").equals(this.ipcData.getCamera().getPassword())) {
                    keyObject.put("password", this.ipcData.getCamera().getPassword());
                    this.ipcData.setKey(keyObject.toString());
                    ApiClient.getApi().getAddIpcCall(new JSONObject(this.ipcData.getKey()), this.parent.fragment.messageid, UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()).enqueue(new AddIpcCallback(this));
                }
            } catch (JSONException e) {
            }
        } else if (this.sessionState == 0) {
            this.parent.fragment.ipcAdapter.notifyDataSetChanged();
        } else if (this.sessionState == 1) {
            this.parent.fragment.ipcAdapter.notifyDataSetChanged();
        } else if (this.sessionState == 3) {
            // Action 3 marks the entry with status 3 when the password is already "admin".
            // Otherwise it reconnects using "admin".
            if ("admin".equals(this.camera.getPassword())) {
                this.ipcData.setStatue(3);
            } else {
                this.camera.setPassword("admin");
                this.camera.connect();
            }
        }
    }
}
