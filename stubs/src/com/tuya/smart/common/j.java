/* Stand-in for the Tuya cloud SDK (not served by any registry): the batch pairing activator. With the stand-in devices a batch runs as one pairing attempt: each start() waits for one device (TuyaCloudStandIn.pairDevice). */
package com.tuya.smart.common;

import com.tuya.smart.sdk.builder.ActivatorBuilder;

public class j extends ActivatorImpl {
    public j(ActivatorBuilder builder) {
        super(builder);
    }
}
