/* Stand-in for the Clock interface of the Google Analytics SDK (the analytics service; not served
 * by any registry): a source of the current time in milliseconds (SystemClock and aa give wall-clock
 * time). */
package com.google.analytics.tracking.android;

interface Clock {

    long currentTimeMillis();
}
