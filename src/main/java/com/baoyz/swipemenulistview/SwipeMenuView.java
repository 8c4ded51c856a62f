/*
 * Lays out a swipe menu as a horizontal row of clickable cells, one per menu item, and reports
 * taps to an item-click listener. The constructor builds the cells in item order, and each cell's
 * view id is its item's index, which onClick passes on as the tapped index. setLayout must supply
 * the owning SwipeMenuLayout before any tap reaches onClick while a listener is set. A tap is
 * reported only while that layout is open.
 */
package com.baoyz.swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This is a linear layout
 */
public class SwipeMenuView extends LinearLayout implements OnClickListener {

	private SwipeMenuListView listView;
	private SwipeMenuLayout menuLayout;
	private SwipeMenu menu;
	private OnSwipeItemClickListener onSwipeItemClickListener;
	/**
	 * Row position, which the list adapter reads as the first argument to its menu item listener.
	 */
	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
		super(menu.getContext());
		this.listView = listView;
		this.menu = menu;
		// Ids run 0, 1, 2 in menu order, so the third item's cell gets id 2 and a tap on it
		// reports index 2.
		int id = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			addMenuItem(item, id);
			id++;
		}
	}

	private void addMenuItem(SwipeMenuItem item, int id) {
		LayoutParams params = new LayoutParams(item.getWidth(),
				LayoutParams.MATCH_PARENT);
		LinearLayout parent = new LinearLayout(getContext());
		parent.setId(id);
		parent.setGravity(Gravity.CENTER);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.setLayoutParams(params);
		parent.setBackgroundDrawable(item.getBackground());
		parent.setOnClickListener(this);
		addView(parent);
		// The icon is added before the title, so it sits above it in the vertical cell. An item
		// with neither still gives an empty but clickable cell.
		if (item.getIcon() != null) {
			parent.addView(createIconView(item));
		}
		if (!TextUtils.isEmpty(item.getTitle())) {
			parent.addView(createTitleView(item));
		}

	}

	private ImageView createIconView(SwipeMenuItem item) {
		ImageView iv = new ImageView(getContext());
		iv.setImageDrawable(item.getIcon());
		return iv;
	}

	private TextView createTitleView(SwipeMenuItem item) {
		TextView tv = new TextView(getContext());
		tv.setText(item.getTitle());
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(item.getTitleSize());
		tv.setTextColor(item.getTitleColor());
		return tv;
	}

	@Override
	public void onClick(View v) {
		if (onSwipeItemClickListener != null && menuLayout.isOpen()) {
			onSwipeItemClickListener.onItemClick(this, menu, v.getId());
		}
	}

	public OnSwipeItemClickListener getOnSwipeItemClickListener() {
		return onSwipeItemClickListener;
	}

	public void setOnSwipeItemClickListener(
			OnSwipeItemClickListener onSwipeItemClickListener) {
		this.onSwipeItemClickListener = onSwipeItemClickListener;
	}

	public void setLayout(SwipeMenuLayout mLayout) {
		this.menuLayout = mLayout;
	}

}
