/*
 * Sorts IPCData so that entries with a last-open time come first, newest first, and entries with
 * an empty description go last. Collections.sort is stable, so ties keep their input order.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import com.syvazo.model.IPCData;

import java.util.Comparator;

class IpcDataDescriptionComparator implements Comparator<IPCData> {
  final CategoryPlugsCallback outer;

  IpcDataDescriptionComparator(CategoryPlugsCallback outer) {
    this.outer = outer;
  }

  @Override
  public int compare(IPCData first, IPCData second) {
    if (TextUtils.isEmpty(first.getDescription()) && TextUtils.isEmpty(second.getDescription())) {
      return 0;
    } else if (!TextUtils.isEmpty(first.getDescription())) {
      if (TextUtils.isEmpty(second.getDescription())) {
        return -1;
      } else {
        // Descriptions are parsed as longs. For example, comparing "200" with "100" returns -1,
        // which places 200 first.
        long l1 = Long.parseLong(first.getDescription());
        long l2 = Long.parseLong(second.getDescription());
        if (l1 > l2) {
          return -1;
        } else if (l1 < l2) {
          return 1;
        } else {
          return 0;
        }
      }
    } else {
      return 1;
    }
  }
}
