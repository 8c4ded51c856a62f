/* Stand-in for the Tuya cloud SDK (not served by any registry): what a mesh pairing attempt reports. */
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;

public interface IBlueMeshActivatorListener {
    void onStep(String step, Object data);

    void onSuccess(BlueMeshSubDevBean bean);

    void onFailure(String code, String msg);
}
