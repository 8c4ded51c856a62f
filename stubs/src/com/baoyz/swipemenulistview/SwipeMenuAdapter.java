/* Replacement for SwipeMenuListView's SwipeMenuAdapter (the library's missing pieces are not served by
 * any registry): wraps the app's ListAdapter so that each row is a SwipeMenuLayout holding the app's
 * row view and a SwipeMenuView with the menu createMenu filled for the row's view type. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class SwipeMenuAdapter implements WrapperListAdapter, OnSwipeItemClickListener {

    private final Context context;
    private final ListAdapter adapter;

    public SwipeMenuAdapter(Context context, ListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
        if (layout != null) {
            View content = adapter.getView(position, layout.getContentView(), parent);
            if (content == layout.getContentView()) {
                layout.closeMenu();
                layout.setPosition(position);
                return layout;
            }
            return createRow(position, content, parent);
        }
        return createRow(position, adapter.getView(position, null, parent), parent);
    }

    private SwipeMenuLayout createRow(int position, View content, ViewGroup parent) {
        SwipeMenu menu = new SwipeMenu(context);
        menu.setViewType(adapter.getItemViewType(position));
        createMenu(menu);
        SwipeMenuListView listView = parent instanceof SwipeMenuListView ? (SwipeMenuListView) parent : null;
        SwipeMenuView menuView = new SwipeMenuView(menu, listView);
        menuView.setOnSwipeItemClickListener(this);
        SwipeMenuLayout layout = new SwipeMenuLayout(content, menuView,
                listView == null ? null : listView.getCloseInterpolator(),
                listView == null ? null : listView.getOpenInterpolator());
        layout.setPosition(position);
        return layout;
    }

    /** Fills the menu of a row; the plain adapter adds no items. */
    public void createMenu(SwipeMenu menu) {
    }

    /** A menu item was clicked; the plain adapter does nothing. */
    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }
}
