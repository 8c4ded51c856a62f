package com.syvazo.ui;

import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

/**
 * Sizes the cards of a horizontal card gallery (see CardGalleryHelper): each card is the
 * gallery's width less a page padding and the visible part of the neighbour cards on both
 * sides; the first and last cards get the extra margin that lets them snap to the middle.
 */
public class ViewHelper {

    /** Padding between cards, in dp; CardGalleryHelper.setPagePadding sets it. */
    static int pagePadding = 5;
    /** How much of the neighbour card shows at each side, in dp; set by CardGalleryHelper. */
    static int showLeftCardWidth = 4;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = parent.getWidth() - dp(itemView, 2 * (pagePadding + showLeftCardWidth));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dp(itemView, pagePadding);
        int edge = position == 0 || position == itemCount - 1
                ? dp(itemView, pagePadding + showLeftCardWidth) : 0;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int left = position == 0 ? edge : padding / 2;
        int right = position == itemCount - 1 ? edge : padding / 2;
        if (lp.leftMargin != left || lp.rightMargin != right) {
            lp.setMargins(left, 0, right, 0);
            itemView.setLayoutParams(lp);
        }
    }

    static int dp(View view, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics()));
    }
}
