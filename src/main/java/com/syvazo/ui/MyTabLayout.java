package com.syvazo.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Row of text tabs with an indicator bar under the current tab that slides to a newly picked
 * tab. Taps go through TabClickListener, which switches the tab and tells the listener.
 */
public class MyTabLayout extends FrameLayout {

    int currentTab;
    OnTabSelectListener tabSelectListener;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private float textSize = 14;
    private TabRect indicator;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.WHITE);
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /** Tab text size in sp. */
    public void setTextsize(float textSize) {
        this.textSize = textSize;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /** One tab per entry, titled by the entry; the first tab becomes current. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTag(i);
            tab.setOnClickListener(new TabClickListener(this));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = 0;
        indicator = null;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabSelection();
        TabRect target = tabRect(position);
        if (indicator == null || target == null) {
            indicator = target;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofObject(new TabRectEvaluator(this), indicator, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                indicator = (TabRect) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == currentTab);
            tabsContainer.getChildAt(i).setAlpha(i == currentTab ? 1f : 0.5f);
        }
    }

    private TabRect tabRect(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        TabRect rect = new TabRect(this);
        rect.left = tabsContainer.getChildAt(position).getLeft();
        rect.right = tabsContainer.getChildAt(position).getRight();
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        indicator = tabRect(currentTab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator != null) {
            canvas.drawRect(indicator.left, getHeight() - indicatorHeight, indicator.right, getHeight(), indicatorPaint);
        }
    }
}
