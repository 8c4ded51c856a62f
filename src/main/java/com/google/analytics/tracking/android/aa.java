/*
 * Clock for its owner that returns wall-clock time from System.currentTimeMillis().
 */
package com.google.analytics.tracking.android;

class aa
  implements Clock
{
  final z bkj;
  
  aa(z owner)
  {
    this.bkj = owner;
  }
  
  public long currentTimeMillis()
  {
    return System.currentTimeMillis();
  }
}
