/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * Session and IO-control callback of a HiCamera. */
package com.hichip.callback;

import com.hichip.control.HiCamera;

public interface ICameraIOSessionCallback {

    /**
     * state: 0 disconnected, 1 connecting, 2 connected, 3 wrong user or password, 4 logged in.
     */
    void receiveSessionState(HiCamera camera, int state);

    /**
     * Reply to sendIOCtrl(type, ...); result 0 is success.
     */
    void receiveIOCtrlData(HiCamera camera, int type, byte[] data, int result);
}
