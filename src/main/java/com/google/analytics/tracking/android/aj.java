/*
 * Runnable that prepares one hit map and passes it to the tracker's bkB through putHit. It fills a
 * blank &cid from bjj. It skips the hit when app opt-out is set or d() returns true.
 */
package com.google.analytics.tracking.android;

import android.text.TextUtils;

import java.util.Map;

class aj
  implements Runnable
{
  final ai bkD;
  final Map<String, String> bkC;
  
  aj(ai tracker, Map<String, String> hit)
  {
    this.bkD = tracker;
    this.bkC = hit;
  }
  
  public void run()
  {
    if (TextUtils.isEmpty((CharSequence)this.bkC.get("&cid"))) {
      this.bkC.put("&cid", this.bkD.bjj);
    }
    if ((!an.getInstance(this.bkD.mContext).getAppOptOut()) && (!this.bkD.d(this.bkC)))
    {
      if (!TextUtils.isEmpty(this.bkD.bkz))
      {
        GAUsage.getInstance().setDisableUsage(true);
        this.bkC.putAll(new ar_2().setCampaignParamsFromUrl(this.bkD.bkz).build());
        GAUsage.getInstance().setDisableUsage(false);
        // Cleared so the pending campaign URL is merged into only the next accepted hit.
        this.bkD.bkz = null;
      }
      this.bkD.e(this.bkC);
      Map<String, String> hitParams = ap.f(this.bkC);
      // &ht must hold a decimal long, or Long.valueOf throws NumberFormatException.
      this.bkD.bkB.putHit(hitParams, Long.valueOf((String)this.bkC.get("&ht")).longValue(), this.bkD.c(this.bkC), this.bkD.bky);
    }
  }
}
