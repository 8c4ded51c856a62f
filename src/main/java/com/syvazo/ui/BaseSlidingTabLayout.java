package com.syvazo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Row of tabs bound to a ViewPager: one text tab per page, an indicator line under the current
 * tab that follows the pager's scrolling, and optionally texts that fade and grow toward the
 * current tab. Tapping a tab moves the pager (SlidingTabClickListener).
 */
public class BaseSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    LinearLayout tabsContainer;
    ViewPager viewPager;
    OnTabSelectListener onTabSelectListener;

    private String[] titles;
    private int currentTab;
    private float currentPositionOffset;
    private boolean textFadeInOut;
    private boolean textScale;
    private float textStartAlpha = 1f;
    private float textStartScale = 1f;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;

    public BaseSlidingTabLayout(Context context) {
        this(context, null);
    }

    public BaseSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.WHITE);
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /**
     * Binds the tabs to the pager, whose adapter must be set; titles name the pages in order.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.titles = titles;
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's pages and the titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int count = viewPager == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = titles != null && i < titles.length ? titles[i] : viewPager.getAdapter().getPageTitle(i);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setOnClickListener(new SlidingTabClickListener(this));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    public void setTextFadeInOut(boolean textFadeInOut) {
        this.textFadeInOut = textFadeInOut;
        updateTabStyles();
    }

    public void setTextScale(boolean textScale) {
        this.textScale = textScale;
        updateTabStyles();
    }

    /** Alpha of the texts of the tabs that are not current. */
    public void setTextStartAlpha(float textStartAlpha) {
        this.textStartAlpha = textStartAlpha;
        updateTabStyles();
    }

    /** Scale of the current tab's text; the other tabs stay at 1. */
    public void setTextStartScale(float textStartScale) {
        this.textStartScale = textStartScale;
        updateTabStyles();
    }

    /**
     * Each tab's closeness to being current (1 current, 0 far), following the pager's offset,
     * sets its text alpha and scale.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            float selected;
            if (i == currentTab) {
                selected = 1f - currentPositionOffset;
            } else if (i == currentTab + 1) {
                selected = currentPositionOffset;
            } else {
                selected = 0f;
            }
            View tab = tabsContainer.getChildAt(i);
            tab.setAlpha(textFadeInOut ? textStartAlpha + (1f - textStartAlpha) * selected : 1f);
            float scale = textScale ? 1f + (textStartScale - 1f) * selected : 1f;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View current = tabsContainer.getChildAt(currentTab);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0 && currentTab + 1 < tabsContainer.getChildCount()) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        updateTabStyles();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentPositionOffset = 0;
        updateTabStyles();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
