/*
 * Callbacks a MyCamera listener receives when a push bind or unbind succeeds or fails.
 */
package com.syvazo.player;

public  interface BindCallback {

    void onBindSuccess(MyCamera myCamera);
    void onBindFail(MyCamera myCamera);

    void onUnBindSuccess(MyCamera myCamera);
    void onUnBindFail(MyCamera myCamera);
}
