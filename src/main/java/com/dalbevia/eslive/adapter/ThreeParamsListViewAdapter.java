/*
 * Binds each row of a list of maps from key to Android resource id onto a row layout, pairing the
 * key from[i] with the view id to[i], and reports row taps to a ListEventHandler by position. A
 * missing or zero id hides its view; otherwise a text view gets a string resource and an image
 * view gets an image resource.
 */
package com.dalbevia.eslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevia.eslive.HttpHandler.ListEventHandler;

import java.util.List;
import java.util.Map;

/**
 * 三列(标题、描述、图片)的列表adapter，数据为资源id；值为0的列隐藏
 */
public class ThreeParamsListViewAdapter extends BaseAdapter {
    private Context context;
    private ListEventHandler handler;
    private List<Map<String, Integer>> data;
    private int resource;
    private String[] from;
    private int[] to;

    /**
     * from and to are read in parallel, so to must be at least as long as from.
     */
    public ThreeParamsListViewAdapter(Context context, ListEventHandler handler, List<Map<String, Integer>> data, int resource, String[] from, int[] to) {
        this.context = context;
        this.handler = handler;
        this.data = data;
        this.resource = resource;
        this.from = from;
        this.to = to;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows come back with whatever the last position left in them, so every mapped
        // view must be set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        Map<String, Integer> row = data.get(position);
        for (int i = 0; i < from.length; i++) {
            View v = convertView.findViewById(to[i]);
            Integer res = row.get(from[i]);
            // A to id that is not in the row layout is skipped.
            if (v == null) continue;
            // Visibility is set both ways because of recycling: if one row has desc 0, its view is
            // hidden, and the next row bound into that view with a real id must show it again.
            v.setVisibility(res == null || res == 0 ? View.GONE : View.VISIBLE);
            if (res == null || res == 0) continue;
            // TextView is checked first; setText with an int looks up a string resource, so a key
            // bound to a text view must hold a string id.
            if (v instanceof TextView) {
                ((TextView) v).setText(res);
            } else if (v instanceof ImageView) {
                ((ImageView) v).setImageResource(res);
            }
        }
        // A new listener on each bind captures this row's position and replaces the one a recycled
        // view carried; with a null handler a tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) handler.onListItemClicked(position);
            }
        });
        return convertView;
    }
}
