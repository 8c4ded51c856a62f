/* Stand-in for the Tuya cloud SDK (not served by any registry): outcome of a mesh device lookup. */
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.bean.BlueMeshSubDevBean;

public interface IBlueMeshGetSubDevCallback {
    void onSuccess(BlueMeshSubDevBean bean);

    void onError(String code, String error);
}
