/* Stand-in for the Tuya cloud SDK (not served by any registry): called when the cloud session of the user is gone and a new login is needed. */
package com.tuya.smart.sdk.api;

import android.content.Context;

public interface INeedLoginListener {
    void onNeedLogin(Context context);
}
