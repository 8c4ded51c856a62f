/*
 * Contract for sending stored hits to server endpoints, with a readiness check and a host
 * override.
 */
package com.google.analytics.tracking.android;

import java.util.List;

interface Dispatcher {
  void close();

  int dispatchHits(List<ServerEndpoint> hits);
  
  boolean okToDispatch();
  
  void overrideHostUrl(String url);
}
