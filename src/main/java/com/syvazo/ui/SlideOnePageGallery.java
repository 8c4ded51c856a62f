package com.syvazo.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Horizontal gallery of camera cards: a fling moves at most one card (the rest of the paging is
 * done by CardGalleryHelper's snapping).
 */
public class SlideOnePageGallery extends RecyclerView {

    /** Fling speed is cut to this share, so one fling does not run past the next card. */
    private static final float FLING_SCALE = 0.3f;

    public SlideOnePageGallery(Context context) {
        super(context);
    }

    public SlideOnePageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideOnePageGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
