/*
 * Binds HomeBean.MatchData entries to HotMatchHolder objects. Each holder builds its own root view
 * and fills it in setData. Row taps are forwarded to an optional OnItemClickListener with the row
 * position. The list is kept by reference, so getCount follows later changes to it.
 */
package com.u9.ueslive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.u9.ueslive.holder.HotMatchHolder;
import com.u9.ueslive.net.news.bean.HomeBean;

import java.io.IOException;
import java.util.List;

/**
 * 首页热门赛况
 */
public class HotMatchAdapter extends BaseAdapter {
    private List<HomeBean.MatchData> list;
    private OnItemClickListener click;

    public HotMatchAdapter(List<HomeBean.MatchData> list) {
        // The list must be non-null, because getCount calls size on it directly.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener click) {
        this.click = click;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        HotMatchHolder holder;
        View view;
        if (convertView == null) {
            holder = new HotMatchHolder();
            // The holder has already built its view in the BaseHolder constructor; the view is
            // tagged with the holder so it can be reused.
            view = holder.getRootView();
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (HotMatchHolder) convertView.getTag();
        }
        try {
            // setData stores the item and runs FillView; an IOException there is only logged, and
            // the row keeps whatever it showed before.
            holder.setData(list.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listener is set again on every bind so the captured position matches the row the
        // recycled view now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) click.onClick(position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
