/* Stand-in for the obfuscated tracker (ai) of the Google Analytics SDK (the analytics service; not
 * served by any registry): holds only the service proxy (bkB) that the tasks ak, al and am act on. */
package com.google.analytics.tracking.android;

class ai {

    final z bkB;

    ai(z serviceProxy) {
        this.bkB = serviceProxy;
    }
}
