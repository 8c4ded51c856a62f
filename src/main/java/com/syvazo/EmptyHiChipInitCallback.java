/*
 * HiChip SDK init callback whose success and failure hooks both ignore the result.
 */
package com.syvazo;

import com.hichip.sdk.HiChipSDK.HiChipInitCallback;

class EmptyHiChipInitCallback implements HiChipInitCallback {
    @Override
    public void onSuccess() {
    }
    @Override
    public void onFali(int code, int errorCode) {
    }
}
