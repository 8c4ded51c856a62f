/* Stand-in for ServerEndpoint of the Google Analytics SDK (the analytics service; not served by any
 * registry): the element type of the hit batches a Dispatcher takes. No member of it is used. */
package com.google.analytics.tracking.android;

class ServerEndpoint {
}
