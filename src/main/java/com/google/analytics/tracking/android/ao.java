/*
 * Holds a replaceable string bkQ, two fixed longs bkR and bkS, and a scheme prefix bkT that starts
 * as https:.
 */
package com.google.analytics.tracking.android;

import android.text.TextUtils;

class ao
{
  private String bkQ;
  private String bkT;
  private final long bkR;
  private final long bkS;
  
  ao(String bkQ, long bkR, long bkS)
  {
    this.bkT = "https:";
    this.bkQ = bkQ;
    this.bkR = bkR;
    this.bkS = bkS;
  }
  
  String oo()
  {
    return this.bkQ;
  }
  
  void aD(String bkQ)
  {
    this.bkQ = bkQ;
  }
  
  long op()
  {
    return this.bkR;
  }
  
  long oq()
  {
    return this.bkS;
  }
  
  String or()
  {
    return this.bkT;
  }
  
  void aE(String url)
  {
    if ((url != null) && (!TextUtils.isEmpty(url.trim())))
    {
      String lower = url.toLowerCase();
      if (lower.startsWith("http:")) {
        this.bkT = "http:";
      }
    }
  }
}
