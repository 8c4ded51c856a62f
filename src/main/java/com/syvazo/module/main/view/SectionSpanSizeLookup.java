/*
 * Section items of view type 0 fill a whole row of MainMiddleFragment.spanCount cells, and all
 * other items take one cell each. With spanCount 3, a type-0 item sits alone in its row while
 * other items fit three per row.
 */
package com.syvazo.module.main.view;

import android.support.v7.widget.GridLayoutManager;

class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final MainMiddleFragment fragment;

  SectionSpanSizeLookup(MainMiddleFragment mainMiddleFragment) {
    fragment = mainMiddleFragment;
  }

  @Override
  public int getSpanSize(int position) {
    switch (fragment.sectionAdapter.getSectionItemViewType(position)) {
      case 0: {
        return MainMiddleFragment.spanCount;
      }
      default: {
        return 1;
      }
    }
  }
}
