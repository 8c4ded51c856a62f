/*
 * Timer task that calls the owner's oj() only while bjW is still CONNECTING.
 */
package com.google.analytics.tracking.android;

import java.util.TimerTask;

class af
  extends TimerTask
{
  final z bkj;
  
  af(z owner)
  {
    this.bkj = owner;
  }
  
  public void run()
  {
    if (this.bkj.bjW == ad.CONNECTING) {
      this.bkj.oj();
    }
  }
}
