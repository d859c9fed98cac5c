/*
 * Shows the name of each LiveVideoBean2.Videomsg as a single text row from item_live_new_channels.
 * The constructor turns a null list into an empty one, and getView caches the row's one TextView
 * in a Holder tag so recycled rows skip the id lookup.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.LiveVideoBean2;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class LiveNewChannelAdapter extends BaseAdapter {
    private List<LiveVideoBean2.Videomsg> datas;
    private Context context;

    /**
     * A null list gives an empty adapter; any other list is shared with the caller, not copied.
     */
    public LiveNewChannelAdapter(List<LiveVideoBean2.Videomsg> datas, Context context) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.item_live_new_channels, null);
            holder.holders = (TextView) view.findViewById(R.id.tv_item_live_new_channels);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) convertView.getTag();
        }
        // The name is set on every bind, so a recycled row always shows its current item.
        holder.holders.setText(datas.get(position).getName());
        return view;
    }

    /**
     * Holder for the row's only text view, kept in the field named holders.
     */
    class Holder {
        TextView holders;
    }
}
