/*
 * A ListView that paints a copy of the current section's header over the top of the list and keeps
 * it there while the rows scroll. The view registers itself as the real scroll listener and
 * forwards each event to any listener set through setOnScrollListener. In onScroll it maps the
 * first visible row to a section and fetches and lays out that section's header from the
 * SectionedAdapter. It also computes an offset so the next section header pushes the pinned copy
 * upward. dispatchDraw then draws the pinned view above the children using that offset.
 */
package com.syvazo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that pins the header of the current section at its top.
 */
public class HeaderListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Same object handed to super.setAdapter; null until an adapter is set, which turns pinning
	 * off.
	 */
	private SectionedAdapter adapter;
	/**
	 * Pinned header drawn by dispatchDraw and passed back to the adapter as convertView; null
	 * means nothing is drawn.
	 */
	private View headerView;
	/**
	 * Section whose header was last laid out, so a change of section forces a new layout.
	 */
	private int currentSection = 0;
	private int headerViewType = 0;
	/**
	 * Vertical shift for the pinned header, zero or negative. Example: next header top 30, its
	 * height 40 gives -10, so the pinned copy is drawn 10 px higher.
	 */
	private float headerOffset;
	private OnScrollListener scrollListener;
	/**
	 * Width mode from the last onMeasure, reused when measuring the pinned header.
	 */
	private int widthMode;
	private int heightMode;
	private boolean pinHeaders = true;

	public HeaderListView(Context context) {
		super(context);
		// Calls super so the overridden setOnScrollListener does not store this view as the client
		// listener.
		super.setOnScrollListener(this);
	}

	public HeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	public HeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
	}

	/**
	 * Default is true.
	 */
	public void setPinHeaders(boolean pin) {
		pinHeaders = pin;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Drops the old pinned view so a view from the previous adapter is neither reused nor
		// drawn.
		headerView = null;
		// Throws ClassCastException unless the adapter is a SectionedAdapter; null passes.
		this.adapter = (SectionedAdapter) adapter;
		super.setAdapter(adapter);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}

		// Pin the header of the section holding the first "real" item
		if (adapter != null && adapter.getCount() != 0 && pinHeaders
				&& firstVisibleItem >= getHeaderViewsCount()) {
			// Converts the list position to an adapter position. Example: 2 list headers and
			// firstVisibleItem 5 give adapter position 3.
			int realPosition = firstVisibleItem - getHeaderViewsCount();
			int section = adapter.getSectionForPosition(realPosition);
			int viewType = adapter.getSectionHeaderViewType(section);
			// A view is reused only when the header view type is unchanged; otherwise null makes
			// the adapter create a fresh one.
			headerView = obtainSectionHeaderView(section,
					headerViewType == viewType ? headerView : null);
			layoutHeaderView(headerView);
			headerViewType = viewType;
			// Reset before the loop, which lowers it only when a header overlaps the pinned copy.
			headerOffset = 0.0f;

			// Transition section headers
			for (int i = realPosition; i < realPosition + visibleItemCount; i++) {
				if (adapter.isSectionHeader(i)) {
					// Children are indexed from the first visible row, so adapter position i maps
					// to child i - realPosition.
					View header = getChildAt(i - realPosition);
					float headerTop = header.getTop();
					float pinnedHeaderHeight = headerView.getMeasuredHeight();

					header.setVisibility(View.VISIBLE);

					// A header inside the pinned copy's height pushes the copy up by its overlap.
					if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
						headerOffset = headerTop - header.getHeight();
					}
					// Headers scrolled to back
					else if (headerTop <= 0) {
						// A header at or above the top is hidden because the pinned copy already
						// shows it.
						header.setVisibility(View.INVISIBLE);
					}
				}
			}
			// Redraws so dispatchDraw uses the new view and offset.
			invalidate();
		} else {
			// Pinning is off here, so the view and offset are cleared and any headers hidden
			// earlier become visible again.
			headerView = null;
			headerOffset = 0.0f;

			for (int i = firstVisibleItem; i < firstVisibleItem
					+ visibleItemCount; i++) {
				View item = getChildAt(i - firstVisibleItem);
				if (item != null) {
					item.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * Get section header view of adapter, laid out again when the section
	 * changed or no view was reused.
	 */
	private View obtainSectionHeaderView(int section, View convertView) {
		// A new layout is needed when the section changes or when the adapter was given no view to
		// reuse.
		boolean layout = (section != currentSection || convertView == null);
		View view = adapter.getSectionHeaderView(section, convertView, this);
		if (layout) {
			layoutHeaderView(view);
			currentSection = section;
		}
		return view;
	}

	/**
	 * Forces layout of custom section header view.
	 */
	private void layoutHeaderView(View header) {
		// Measuring is skipped unless the header has asked for layout.
		if (!header.isLayoutRequested()) {
			return;
		}

		// Width
		int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
				widthMode);

		// Height
		ViewGroup.LayoutParams params = header.getLayoutParams();
		int heightSpec = 0;
		// A positive explicit height is measured exactly; otherwise UNSPECIFIED lets the header
		// size itself to its content.
		if (params != null && params.height > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(params.height,
					MeasureSpec.EXACTLY);
		} else {
			heightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		// Width becomes MATCH_PARENT while any existing height is kept.
		header.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT));

		// Let views know their sizes
		header.measure(widthSpec, heightSpec);
		// Laid out at the origin; dispatchDraw supplies the position on screen.
		header.layout(0, 0, header.getMeasuredWidth(),
				header.getMeasuredHeight());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (adapter == null || !pinHeaders || headerView == null) {
			return;
		}

		// Save and restore keep the translation and clip from affecting later drawing.
		int saveCount = canvas.save();
		canvas.translate(0, headerOffset);
		// The clip is in translated coordinates, so only the header's own height is painted.
		canvas.clipRect(0, 0, getWidth(), headerView.getMeasuredHeight());
        headerView.draw(canvas);
		canvas.restoreToCount(saveCount);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only the client listener changes; this view stays the listener the superclass calls.
		scrollListener = l;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		widthMode = MeasureSpec.getMode(widthSpec);
		heightMode = MeasureSpec.getMode(heightSpec);
	}

	/**
	 * Accepts only SectionedOnItemClickListener, which super must accept as an
	 * OnItemClickListener.
	 */
	public void setOnItemClickListener(SectionedOnItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}
}
