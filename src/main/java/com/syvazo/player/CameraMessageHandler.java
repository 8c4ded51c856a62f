/*
 * Handles the IO control replies that CameraPlayer2.receiveIOCtrlData posts, with the raw payload
 * under the "data" key. Built with the no-argument Handler constructor, it runs on the Looper of
 * the thread that creates it.
 */
package com.syvazo.player;

import android.os.Handler;
import android.os.Message;

import com.hichip.content.HiChipDefines;

class CameraMessageHandler extends Handler {
    final CameraPlayer2 owner;

    CameraMessageHandler(CameraPlayer2 owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1879048189:

                // arg2 carries the reply's result code, and only result 0 is acted on.
                switch (msg.arg2) {
                    case 0:
                        MyCamera camera = (MyCamera) msg.obj;
                        byte[] ioData = msg.getData().getByteArray("data");
                        switch (msg.arg1) {
                            // This reply type is answered by sending two more IO control requests
                            // with no payload.
                            case 12807:
                                camera.sendIOCtrl(12549, null);
                                camera.sendIOCtrl(37127, null);
                                break;
                            case 20737: {
                                // Parses the payload with the HiChip parameter struct for this
                                // reply type and reads its area value.
                                HiChipDefines.HI_P2P_S_MD_PARAM param = new HiChipDefines.HI_P2P_S_MD_PARAM(ioData);
                                int area = param.struArea.u32Area;
                                break;
                            }
                        }
                        break;
                    default:

                        break;
                }

                break;

        }
    }


}
