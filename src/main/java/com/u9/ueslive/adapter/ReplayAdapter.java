/*
 * Backs a list of replay entries, building each row through ReplayHolder and binding the entry at
 * the position as a ReplayBean.ReplayData. The item-click callback does nothing.
 */
package com.u9.ueslive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.u9.ueslive.holder.ReplayHolder;
import com.u9.ueslive.net.match.bean.ReplayBean;

import java.io.IOException;
import java.util.List;

public class ReplayAdapter<T , ListView> extends BaseAdapter implements AdapterView.OnItemClickListener {

    List<T> list;
    ListView listView;

    /**
     * Elements are cast to ReplayBean.ReplayData when bound, so the list must hold only that type.
     */
    public ReplayAdapter(List<T> list, ListView listView) {
        this.list = list;
        this.listView = listView;
    }
    /**
     * With this constructor, list stays null, and getCount throws a NullPointerException unless
     * list is assigned first.
     */
    public ReplayAdapter() {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ReplayHolder holder = null;
        View root_view = null;
        if (convertView == null) {

            holder = new ReplayHolder();
            root_view = holder.getRootView();
            // The holder is stored in the root view's tag so that a recycled view hands it back.
            root_view.setTag(holder);

        } else {

            holder = (ReplayHolder) convertView.getTag();
            root_view = convertView;
        }
        try {
            holder.setData((ReplayBean.ReplayData)list.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return root_view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
