/* Stand-in for the obfuscated connection-state enum (ad) of the Google Analytics SDK (the analytics
 * service; not served by any registry): the states of the service proxy z that its timer tasks test. */
package com.google.analytics.tracking.android;

enum ad {
    CONNECTING,
    CONNECTED_SERVICE
}
