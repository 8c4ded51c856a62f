/*
 * Runnable that calls oh() on the owner it was built with.
 */
package com.google.analytics.tracking.android;

class ab
  implements Runnable
{
  final z bkj;
  
  ab(z owner)
  {
    this.bkj = owner;
  }
  
  public void run()
  {
    this.bkj.oh();
  }
}
