/*
 * Binder that wraps an AddDeviceService, so a client bound in the same process can get the
 * instance back through getService.
 */
package com.syvazo;

import android.os.Binder;

public class ServiceBinder extends Binder {
    final AddDeviceService service;
    public ServiceBinder(AddDeviceService addDeviceService) {
        this.service = addDeviceService;
    }
    public AddDeviceService getService() {
        return service;
    }
}
