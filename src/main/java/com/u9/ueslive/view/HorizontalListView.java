/*
 * Lays out every item of a ListAdapter side by side in a horizontally scrolling row, without view
 * recycling: each data change rebuilds the whole row. A DataSetObserver registered on the current
 * adapter triggers the rebuild, and a tap on any item view is forwarded to an AdapterView-style
 * click listener.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：按适配器排出全部条目，可横向滚动，点击回调OnItemClickListener
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener listener;
    /**
     * Kept as one instance so it can be unregistered from the old adapter when a new one is set.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the previous adapter stops its change notifications from rebuilding a row
        // it no longer feeds.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        // The adapter must not be null, as it is dereferenced here.
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    private void fill() {
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so the adapter builds a fresh view for every position on
            // each rebuild.
            View v = adapter.getView(i, null, container);
            final int position = i;
            v.setOnClickListener(view -> {
                // The parent argument passed on is null, and the id is read from the adapter at
                // tap time.
                if (listener != null) listener.onItemClick(null, view, position, adapter.getItemId(position));
            });
            container.addView(v);
        }
    }
}
