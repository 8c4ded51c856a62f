/*
 * Runnable that calls setForceLocalDispatch() on the tracker's bkB when run.
 */
package com.google.analytics.tracking.android;

class am
  implements Runnable
{
  final ai bkD;
  
  am(ai tracker)
  {
    this.bkD = tracker;
  }
  
  public void run()
  {
    this.bkD.bkB.setForceLocalDispatch();
  }
}
