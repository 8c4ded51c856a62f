/*
 * Runnable that calls dispatch() on the tracker's bkB when run.
 */
package com.google.analytics.tracking.android;

class ak
  implements Runnable
{
  final ai bkD;
  
  ak(ai tracker)
  {
    this.bkD = tracker;
  }
  
  public void run()
  {
    this.bkD.bkB.dispatch();
  }
}
