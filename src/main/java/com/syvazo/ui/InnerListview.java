/*
 * Lets a ListView scroll inside a parent that also scrolls. A touch down asks the parent to stop
 * intercepting, and a lift or cancel hands interception back.
 */
package com.syvazo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class InnerListview extends ListView{

	public InnerListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InnerListview(Context context) {
		super(context);
	}

	public InnerListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 当手指触摸listview时，让父控件交出ontouch权限,不能滚动
			setParentScrollAble(false);
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// 当手指松开时，让父控件重新获取onTouch权限
			setParentScrollAble(true);
			break;
		}
		// The list's own interception still runs, so it scrolls as usual.
		return super.onInterceptTouchEvent(ev);
	}
	/**
	 * 设置父控件是否可以获得TouchEvent
	 */
	private void setParentScrollAble(boolean flag) {
		// A false flag blocks parent interception for the rest of the gesture, and true releases
		// it.
		getParent().requestDisallowInterceptTouchEvent(!flag);
	}
}
