/*
 * Grid span lookup for the section edit list that sizes each cell from the view type the
 * fragment's sectionAdapter reports for its position.
 */
package com.syvazo.module.main.view;

import android.support.v7.widget.GridLayoutManager;

class MainSectionEditSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final MainSectionEditFragment fragment;

  MainSectionEditSpanSizeLookup(MainSectionEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getSpanSize(int position) {
    // By default an item takes one column.
    int realSpanSize = 1;
    switch (fragment.sectionAdapter.getSectionItemViewType(position)) {
      // Type 0 items fill a whole row. With a spanCount of 4, a type 0 item takes 4 columns while
      // any other type takes 1, so four of them share a row.
      case 0:
        realSpanSize = MainMiddleFragment.spanCount;
        break;
    }
    return realSpanSize;
  }
}
