/*
 * Receives push bind and unbind results from the HiPushSDK and forwards each one to the camera's
 * listener, if one is set.
 */
package com.syvazo.player;

import com.hichip.push.HiPushSDK;

class BindResultHandler implements HiPushSDK.OnPushResult {
    final MyCamera camera;

    BindResultHandler(MyCamera camera) {
        super();
        this.camera = camera;

    }


    @Override
    public void pushBindResult(final int dev_type, int op_type, int errorCode) {

        // The flag is set on every result before op_type is checked, so it is set even for results
        // that reach no listener.
        camera.setValueWithoutSave = true;
        // op_type 0 reports a bind and 1 an unbind. A bind fails on -1 or -2, but an unbind fails
        // only on -1. Any other op_type or error code calls no listener.
        if (op_type == 0) {
            if (errorCode == 0) {//注册成功
                // On successful bind, dev_type is stored.
                camera.pushBindDevType = dev_type;
                if (camera.listener != null)
                    camera.listener.onBindSuccess(camera);
            } else if (-1 == errorCode || -2 == errorCode) {//注册失败
                if (camera.listener != null)
                    camera.listener.onBindFail(camera);

            }


        } else if (op_type == 1) {//注销结果
            if (errorCode == 0) {//注销成功
                if (camera.listener != null)
                    camera.listener.onUnBindSuccess(camera);

            } else if (-1 == errorCode) {//注销失败
                if (camera.listener != null)
                    camera.listener.onUnBindFail(camera);
            }
        }
    }
}
