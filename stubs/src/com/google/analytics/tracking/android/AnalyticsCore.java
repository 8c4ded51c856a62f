/* Stand-in for AnalyticsCore of the Google Analytics SDK (the analytics service; not served by any
 * registry): holds only the foreground flag that ForegroundResetTask clears. Sends nothing. */
package com.google.analytics.tracking.android;

class AnalyticsCore {

    volatile boolean mIsInForeground;
}
