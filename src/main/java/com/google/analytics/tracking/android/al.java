/*
 * Runnable that calls clearHits() on the tracker's bkB when run.
 */
package com.google.analytics.tracking.android;

class al
  implements Runnable
{
  final ai bkD;
  
  al(ai tracker)
  {
    this.bkD = tracker;
  }
  
  public void run()
  {
    this.bkD.bkB.clearHits();
  }
}
