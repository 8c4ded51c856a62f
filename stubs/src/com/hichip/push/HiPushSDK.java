/* Stand-in for the HiChip camera SDK (vendor jar + native libraries, not served by any registry): a device layer.
 * Push binding of a camera; only the result callback type is used. */
package com.hichip.push;

public class HiPushSDK {

    public interface OnPushResult {
        /**
         * op_type 0 bind, 1 unbind; errorCode 0 success, -1 or -2 failure.
         */
        void pushBindResult(int devType, int opType, int errorCode);
    }
}
