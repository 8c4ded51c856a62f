/*
 * Handles camera SDK session events for one MyCamera and its IPCData. Session state changes are
 * moved to the UI thread through IpcParamRunnable. IO control replies from this camera with status
 * 0 fill in the IPCData's display, motion detection and alarm parameters. One command instead adds
 * the camera password to the key and submits it with getAddIpcCall, and ReconnectCallback handles
 * the result.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;
import com.syvazo.api.ApiClient;
import com.syvazo.user.UserManager;
import com.syvazo.player.MyCamera;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;

import org.json.JSONException;
import org.json.JSONObject;

class IpcSessionCallback implements ICameraIOSessionCallback {
  final IPCListFragment fragment;
  private final MyCamera camera;
  private final IPCData data;

  IpcSessionCallback(IPCListFragment fragment, MyCamera camera, IPCData data) {
    this.fragment = fragment;
    this.camera = camera;
    this.data = data;
  }

  @Override
  public void receiveSessionState(HiCamera hiCamera, int state) {
    fragment.getActivity().runOnUiThread(
        new IpcParamRunnable(this, state, camera, data));
  }

  @Override
  public void receiveIOCtrlData(HiCamera camera, int command, byte[] bytes, int status) {
    // Replies from any other camera, or with a nonzero status, are ignored.
    if (camera == this.camera) {
      if (status == 0) {
        if (command == 12549) {
          data.setDisplayParma(new HiChipDefines.HI_P2P_S_DISPLAY(bytes));
        } else if (command == 12807) {
          // This branch requests command 12549. The branch above stores that reply as display
          // parameters.
          this.camera.sendIOCtrl(12549, null);
        } else if (command == 20737) {
          HiChipDefines.HI_P2P_S_MD_PARAM param = new HiChipDefines.HI_P2P_S_MD_PARAM(bytes);
          // Motion detection parameters are kept only when the area field is 1.
          if (param.struArea.u32Area == 1) {
            data.setMdparam(param);
          }
        } else if (command == 20743) {
          data.setAlarmParam(new HiChipDefines.HI_P2P_S_ALARM_PARAM(bytes));
        } else if (command == 28934) {
          // store the camera password in the key and submit the ipc
          try {
            // If the key is not valid JSON, the exception is swallowed, and neither the key nor
            // the server is updated.
            JSONObject ipcobj = new JSONObject(data.getKey());
            ipcobj.put("password", data.getCamera().getPassword());
            data.setKey(ipcobj.toString());

            ApiClient.getApi()
                .getAddIpcCall(new JSONObject(data.getKey()), fragment.messageid,
                    UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken())
                .enqueue(new ReconnectCallback(this, data));
          } catch (JSONException e) {

          }
        }
      }
    }
  }
}
