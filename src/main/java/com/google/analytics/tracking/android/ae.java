/*
 * Timer task that calls the owner's ol() when bjW is CONNECTED_SERVICE, the queue is empty and bjV
 * plus bki is earlier than bkh's time; otherwise it schedules a new instance after bki.
 */
package com.google.analytics.tracking.android;

import java.util.TimerTask;

class ae
  extends TimerTask
{
  final z bkj;
  
  ae(z owner)
  {
    this.bkj = owner;
  }
  
  public void run()
  {
    if ((this.bkj.bjW == ad.CONNECTED_SERVICE) && (this.bkj.queue.isEmpty()) && (this.bkj.bjV + this.bkj.bki < this.bkj.bkh.currentTimeMillis()))
    {
      aq.v("Disconnecting due to inactivity");
      this.bkj.ol();
      return;
    }
    // Still active: check again after the next idle interval.
    this.bkj.bkd.schedule(new ae(this.bkj), this.bkj.bki);
  }
}
