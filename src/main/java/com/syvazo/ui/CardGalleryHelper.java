package com.syvazo.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontal RecyclerView a card gallery: after a drag or fling the gallery settles on
 * the nearest card, and the listener is told when the settled card changes. It keeps the
 * gallery's scroll offset, so a card's place is its index times one card step (a card, sized
 * by ViewHelper, plus the padding between cards).
 */
public class CardGalleryHelper {

    /** The nested name callers use for the selection listener. */
    public interface OnSelectionChangeListener extends SelectionChangeListener {
    }

    private RecyclerView recyclerView;
    private SelectionChangeListener callBack;
    private int currentItemPos = 0;
    private int mCurrentItemOffset = 0;

    /** How much of the neighbour cards shows, in dp; the cards are sized by ViewHelper. */
    public void setShowLeftCardWidth(int showLeftCardWidth) {
        ViewHelper.showLeftCardWidth = showLeftCardWidth;
    }

    /** Padding between cards, in dp; the cards are sized by ViewHelper. */
    public void setPagePadding(int pagePadding) {
        ViewHelper.pagePadding = pagePadding;
    }

    public void setCallBack(SelectionChangeListener callBack) {
        this.callBack = callBack;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                mCurrentItemOffset += dx;
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    /** Selects the card (telling the listener when it changes) and scrolls to it. */
    public void setCurrentItemPos(int position) {
        select(position);
        recyclerView.smoothScrollBy(getDestItemOffset(position) - mCurrentItemOffset, 0);
    }

    /** Records the selected card without scrolling or telling the listener. */
    public void setOnlyCurrentItemPos(int position) {
        currentItemPos = position;
    }

    public int getmCurrentItemOffset() {
        return mCurrentItemOffset;
    }

    public void setmCurrentItemOffset(int offset) {
        mCurrentItemOffset = offset;
    }

    /** The scroll distance of the given number of cards, in pixels. */
    public int getDestItemOffset(int count) {
        return count * cardStep();
    }

    private int cardStep() {
        if (recyclerView == null || recyclerView.getWidth() == 0) {
            return 0;
        }
        return recyclerView.getWidth()
                - ViewHelper.dp(recyclerView, 2 * (ViewHelper.pagePadding + ViewHelper.showLeftCardWidth))
                + ViewHelper.dp(recyclerView, ViewHelper.pagePadding);
    }

    /** Scrolls to the nearest card; once there, that card is the selected one. */
    private void settle() {
        int step = cardStep();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (step <= 0 || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int position = Math.round((float) mCurrentItemOffset / step);
        position = Math.max(0, Math.min(adapter.getItemCount() - 1, position));
        int dx = position * step - mCurrentItemOffset;
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            select(position);
        }
    }

    private void select(int position) {
        if (position != currentItemPos) {
            currentItemPos = position;
            if (callBack != null) {
                callBack.onSelectionChange(position);
            }
        }
    }
}
