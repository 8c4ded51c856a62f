/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * Play-state callback of a HiCamera (live show and playback). */
package com.hichip.callback;

import com.hichip.control.HiCamera;

public interface ICameraPlayStateCallback {

    /**
     * state: 0 playing (first frame shown, width and height of the picture), 1 stopped (the
     * playback reached its end or was stopped).
     */
    void callbackState(HiCamera camera, int state, int width, int height);

    /**
     * Playback position as the recording's time in seconds since the epoch.
     */
    void callbackPlayUTC(HiCamera camera, int utc);
}
