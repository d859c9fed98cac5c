/*
 * Binds per-round score data to list rows through DetailHolder, which builds its own row view. New
 * rows get a holder keyed to their position. Recycled rows keep their holder and only update its
 * position before setData binds the row again.
 */
package com.u9.ueslive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.u9.ueslive.bean.ScoreData;
import com.u9.ueslive.holder.DetailHolder;

import java.io.IOException;
import java.util.List;

/**
 * 比赛详情 每局比分
 */
public class DetailAdapter extends BaseAdapter {
    private List<ScoreData> list;
    private ListView listView;

    public DetailAdapter(List<ScoreData> list, ListView listView) {
        this.list = list;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list never asks for items from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailHolder holder;
        View view;
        if (convertView == null) {
            holder = new DetailHolder(position);
            view = holder.getRootView();
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DetailHolder) convertView.getTag();
            // Updated before setData because the reused holder was built for an older position.
            holder.position = position;
        }
        try {
            holder.setData(list.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }
}
