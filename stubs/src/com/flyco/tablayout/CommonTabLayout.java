/* Replacement for FlycoTabLayout's CommonTabLayout (the library is not served by any registry): only
 * the members this app calls. A row of equally wide tabs showing each CustomTabEntity's title, the
 * current one in full white with a bar under it; a tap makes a tab current and tells the listener. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int UNSELECTED_COLOR = 0xAAFFFFFF;

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;
    private int currentTab;
    private float textSizeSp = 14f;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Replaces the tabs with one per entry. The current tab is kept if it still exists, else the first. */
    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        if (entities != null) {
            tabEntities.addAll(entities);
        }
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            int padding = (int) dp(10f);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new TabClick(i));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    /** Makes position the current tab without telling the listener. */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= tabEntities.size()) {
            return;
        }
        currentTab = position;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Title size in sp. */
    public void setTextsize(float textSize) {
        this.textSizeSp = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab < getChildCount()) {
            View tab = getChildAt(currentTab);
            float height = dp(2f);
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private class TabClick implements OnClickListener {
        private final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (position == currentTab) {
                if (listener != null) {
                    listener.onTabReselect(position);
                }
            } else {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }
        }
    }
}
