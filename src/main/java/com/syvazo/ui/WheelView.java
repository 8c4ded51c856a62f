/*
 * Draws a vertical picker wheel: a list of strings becomes WheelItem rows spaced itemHeight apart,
 * with two lines marking the selection band at the vertical center and a mask at top and bottom.
 * While a finger drags, every row is shifted by the distance from the finger-down point. On
 * release, a quick long drag starts a fling task and any other drag starts a smooth-scroll task,
 * each on its own thread; settleSelection then pulls the list back if no row is selected. Redraws
 * come from invalidate or from a what=1 message posted to handler. The constructors build from an
 * empty list, so the wheel has no rows until setData is called.
 */
package com.syvazo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syvazo.tls.Styleables;

import java.util.ArrayList;

public class WheelView extends View {

	/**
	 * Reads no attributes, so sizes keep the field defaults; viewHeight is 7 * 50 = 350 px here.
	 */
	public WheelView(Context context) {
		super(context);
		viewHeight = visibleItemCount * itemHeight;
		initData();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
		initData();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		initData();
	}

	/**
	 * moveItems, releaseScroll and positionItems post their redraw requests here as message
	 * what=1.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new WheelHandler(this);

	float viewWidth;
	float viewHeight;
	private int touchStartY;
	private boolean scrolling = false;

	ArrayList<WheelItem> items = new ArrayList<WheelItem>();

	private ArrayList<String> dataList = new ArrayList<String>();  // 数据集合
	private long touchDownTime = 0;
	private long clickTimeout = 200; // maximum duration in ms of a fling gesture
	private int flingDistance = 100; // minimum distance in pixels of a fling
										// gesture

	private int lineColor = Color.BLACK;
	private float lineWidth = 2.0f;
	float textSize = 14.0f;
	float selectedTextSize = 22.0f;
	int itemHeight = 50;
	private int visibleItemCount = 7;
	int textColor = Color.BLACK;
	int selectedTextColor = Color.RED;
	private float gradientHeight = 48.0f;
	private boolean enabled = true;
	private boolean snapOnRelease = true;

	/**
	 * Set while initData rebuilds items, so drawItems skips a half-built list.
	 */
	private boolean rebuilding = false;

	/**
	 * May be null; every call site checks it before reporting.
	 */
	WheelSelectListener onSelectListener;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (!enabled)
			return true;

		// curY - touchStartY is the total drag since ACTION_DOWN, not the step since the last move
		// event.
		int curY = (int) event.getY();
		int l = 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scrolling = true;
			touchStartY = (int) event.getY();
			touchDownTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollItems(curY - touchStartY);
			notifySelecting();
			break;
		case MotionEvent.ACTION_UP:
			l = Math.abs(curY - touchStartY);

			// A fling needs both under 200 ms and more than 100 px: a 150 px drag in 120 ms
			// flings, while the same drag in 300 ms, or a 60 px drag in 120 ms, goes to
			// releaseScroll.
			if (System.currentTimeMillis() - touchDownTime < clickTimeout
					&& l > flingDistance) {
				flingScroll(curY - touchStartY);
			} else {
				releaseScroll(curY - touchStartY);
			}
			// Runs on the UI thread as soon as flingScroll or releaseScroll returns, not after
			// their background tasks end.
			settleSelection();
			scrolling = false;
			break;
		}

		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawCenterLines(canvas);
		drawItems(canvas);
		drawGradientMasks(canvas);
	}

	/**
	 * Synchronized on the view, like flingScroll and smoothScrollTo; rows are drawn in list order,
	 * and nothing is drawn while rebuilding is set.
	 */
	private synchronized void drawItems(Canvas canvas) {
		
		if (!rebuilding) {
			try {
				for (WheelItem item : items) {
					item.drawSelf(canvas);
				}
			} catch (Exception e) {
			}
			
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = (float) getMeasuredWidth();

		// Height is forced to visibleItemCount * itemHeight only once a nonzero width is measured
		// (7 * 50 = 350 px). viewHeight is not updated here; it comes from readAttributes or the
		// context-only constructor.
		if (viewWidth != 0) {
			setMeasuredDimension(getMeasuredWidth(), visibleItemCount
					* itemHeight);
			viewWidth = (float) getMeasuredWidth();
		}
	}

	/**
	 * Each call starts a new thread, and the task gets the whole drag distance of the gesture.
	 */
	private synchronized void flingScroll(int delta) {
		new Thread(new WheelScrollTask(this, delta)).start();
	}

	// When no item sits in the selection area, snap the list back to its
	// first or last item and report the new selection
	final void settleSelection() {
		if (snapOnRelease && !items.isEmpty()) {
			for (WheelItem item : items) {
				if (item.isSelected()) {
					return;
				}
			}

			// The first row's offset picks the direction: a negative value is applied as is,
			// otherwise the last row's offset is used instead.
			int move = (int) items.get(0).moveToSelected();
			if (move < 0) {
				positionItems(move);
			} else {
				positionItems((int) items.get(items.size() - 1).moveToSelected());
			}

			// Only the first row found selected after the move is reported.
			for (WheelItem item : items) {
				if (item.isSelected()) {
					if (onSelectListener != null)
						onSelectListener.endSelect(item.id, item.text);
					break;
				}
			}

		}
	}

	/**
	 * Rows stack from y = 0 downward, so with itemHeight 50 the row at index 2 starts at y = 100;
	 * ids are list indexes, which getSelected returns.
	 */
	private void initData() {
		rebuilding = true;
		items.clear();
		for (int i = 0; i < dataList.size(); i++) {
			WheelItem item = new WheelItem(this);
			item.id = i;
			item.text = dataList.get(i);
			item.x = 0;
			item.y = itemHeight * i;
			items.add(item);
		}
		rebuilding = false;
	}

	/**
	 * Called from touch moves on the UI thread, so it calls invalidate directly rather than
	 * posting to handler.
	 */
	private void scrollItems(int delta) {
		for (WheelItem item : items) {
			item.move(delta);
		}
		invalidate();
	}

	/**
	 * Same shift as scrollItems, but the redraw is requested by a message to handler instead of
	 * invalidate.
	 */
	final void moveItems(int delta) {
		for (WheelItem item : items) {
			item.move(delta);
		}
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	final void releaseScroll(int delta) {

		int pixelsToMove = 0;

		// A downward drag (positive delta) searches from the first row and an upward one from the
		// last, so if several rows report selected, the one nearest that end wins.
		if (delta > 0) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).isSelected()) {
					pixelsToMove = (int) items.get(i).moveToSelected();

					if (onSelectListener != null)
						onSelectListener.endSelect(items.get(i).id,
								items.get(i).text);
					break;
				}
			}
		} else {
			for (int i = items.size() - 1; i >= 0; i--) {

				if (items.get(i).isSelected()) {
					pixelsToMove = (int) items.get(i).moveToSelected();

					if (onSelectListener != null)
						onSelectListener.endSelect(items.get(i).id,
								items.get(i).text);
					break;
				}

			}
		}
		

		// The selected row's offset is read before this step, so pixelsToMove reflects positions
		// from before newY(delta).
		for (WheelItem item : items) {
			item.newY(0 + delta);
		}

		// pixelsToMove stays 0 when no row is selected.
		smoothScrollTo(pixelsToMove);

		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);

	}

	private synchronized void smoothScrollTo(int p) {
		new Thread(new WheelSmoothScrollTask(this, p)).start();

	}

	/**
	 * settleSelection and setDefault pass an offset taken from moveToSelected.
	 */
	private void positionItems(int y) {
		for (WheelItem item : items) {
			item.newY(y);
		}

		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	/**
	 * Every selected row is reported during a move, not only the first.
	 */
	private void notifySelecting() {
		if (onSelectListener != null) {
			for (WheelItem item : items) {
				if (item.isSelected()) {

					onSelectListener.selecting(item.id, item.text);

				}
			}
		}
	}

	// Draw the lines and gradients
	private Paint linePaint;

	/**
	 * The paint is built once, on first draw. The lines sit 2 px inside the center band: with
	 * viewHeight 350 and itemHeight 50 they fall at y = 175 - 25 + 2 = 152 and 175 + 25 - 2 = 198,
	 * where itemHeight / 2 is integer division.
	 */
	private void drawCenterLines(Canvas c) {
		if (linePaint == null) {
			linePaint = new Paint();
			linePaint.setColor(lineColor);
			linePaint.setAntiAlias(true);
			linePaint.setStrokeWidth(lineWidth);
		}

		c.drawLine(0, (viewHeight / 2.0f - itemHeight / 2) + 2.0f, viewWidth,
				(viewHeight / 2.0f - itemHeight / 2) + 2.0f, linePaint);
		c.drawLine(0, (viewHeight / 2.0f + itemHeight / 2) - 2.0f, viewWidth,
				(viewHeight / 2.0f + itemHeight / 2) - 2.0f, linePaint);
	}

	/**
	 * A new gradient and paint are built on every draw; the top mask covers 0 to gradientHeight
	 * and the bottom mask covers the last gradientHeight pixels of viewHeight.
	 */
	private void drawGradientMasks(Canvas c) {
		Paint p;
		int darkStart = 0x00f2f2f2;

		LinearGradient lg = new LinearGradient(0, 0, 0, gradientHeight,
				darkStart, darkStart, Shader.TileMode.MIRROR);

		p = new Paint();
		p.setShader(lg);
		c.drawRect(0, 0, viewWidth, gradientHeight, p);

		lg = new LinearGradient(0, viewHeight - gradientHeight, 0, viewHeight,
				darkStart, darkStart, Shader.TileMode.MIRROR);
		p = new Paint();
		p.setShader(lg);
		c.drawRect(0, viewHeight - gradientHeight, viewWidth, viewHeight, p);
	}

	/**
	 * Reads by index from Styleables.WheelView and recycles the array after reading; with no
	 * attribute set, itemHeight falls back to 32, not the 50 of the field default.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		final TypedArray arr = context.obtainStyledAttributes(attrs,
				Styleables.WheelView);
		itemHeight = (int) arr.getDimension(4, 32);
		textSize = arr.getDimension(1, 14);
		selectedTextSize = arr.getDimension(3, 22);
		visibleItemCount = arr.getInt(5, 7);
		textColor = arr.getColor(0, 0xff000000);
		selectedTextColor = arr.getColor(2, 0xffff0000);
		lineColor = arr.getColor(6, 0xff000000);
		lineWidth = arr.getDimension(7, 2);
		gradientHeight = arr.getDimension(8, 48);
		snapOnRelease = arr.getBoolean(9, true);
		enabled = arr.getBoolean(10, true);
		arr.recycle();
		// viewHeight is set here, or in the context-only constructor. For example, 7 items * 32 px
		// = 224 px.
		viewHeight = visibleItemCount * itemHeight;
	}

	/**
	 * Keeps the caller's list object itself; rows are rebuilt but no redraw is requested, which
	 * resetData adds.
	 */
	public void setData(ArrayList<String> data) {
		dataList = data;
		initData();
	}

	public void resetData(ArrayList<String> data) {
		setData(data);
		invalidate();
	}

	/**
	 * Returns the first selected row's index, or -1 when no row is selected or there are no rows.
	 */
	public int getSelected() {
		for (WheelItem item : items) {
			if (item.isSelected()) {
				return item.id;
			}
		}
		return -1;
	}

	public String getSelectedText() {
		for (WheelItem item : items) {
			if (item.isSelected()) {
				return item.text;
			}
		}
		return "";
	}

	public boolean isScrolling() {
		return scrolling;
	}

	public boolean isEnable() {
		return enabled;
	}

	public void setEnable(boolean enable) {
		enabled = enable;
	}

	/**
	 * An index past the last row is ignored; a valid row is moved into the selection band through
	 * positionItems.
	 */
	public void setDefault(int index) {
		if (index <= items.size() - 1)

			positionItems((int) items.get(index).moveToSelected());
	}

	public int getListSize() {
		
		return	items == null? 0 : items.size();
	}

	/**
	 * position must be a valid row index.
	 */
	public String getItemText(int position){
		return items == null ? "" : items.get(position).text;
	}
	
	public void setOnSelectListener(WheelSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}
}
