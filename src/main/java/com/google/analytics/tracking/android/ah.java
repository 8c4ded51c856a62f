/*
 * Timer task that calls ok() on the owner it holds.
 */
package com.google.analytics.tracking.android;

import java.util.TimerTask;

class ah
  extends TimerTask
{
  final z bkj;
  
  ah(z owner)
  {
    this.bkj = owner;
  }
  
  public void run()
  {
    this.bkj.ok();
  }
}
