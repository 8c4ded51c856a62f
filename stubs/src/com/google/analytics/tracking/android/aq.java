/* Stand-in for the obfuscated log helper (aq) of the Google Analytics SDK (the analytics service;
 * not served by any registry): writes verbose messages through the SDK's AndroidLogger. */
package com.google.analytics.tracking.android;

class aq {

    private static final Logger LOGGER = new AndroidLogger();

    private aq() {
    }

    static void v(String msg) {
        LOGGER.verbose(msg);
    }
}
