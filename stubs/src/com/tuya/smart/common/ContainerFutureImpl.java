/* Stand-in for the Tuya cloud SDK (not served by any registry): the AP pairing connector that talks to the device over UDP; with the stand-in device it behaves as ContainerFuture. */
package com.tuya.smart.common;

import com.tuya.smart.android.device.link.APConfigBuilder;

public class ContainerFutureImpl extends ContainerFuture {
    public ContainerFutureImpl(APConfigBuilder builder) {
        super(builder);
    }
}
