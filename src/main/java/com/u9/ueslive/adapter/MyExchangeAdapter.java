/*
 * Fills a list with a fixed eight rows of the adapter_myexchange layout and binds no data. getItem
 * returns null, every id is 0, and the ViewHolder holds no views.
 */
package com.u9.ueslive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalbevia.eslive.R;

/**
 * 我的兑换adapter
 */
public class MyExchangeAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null){
            mViewHolder = new ViewHolder();
            // Passing the parent with false applies the parent's layout parameters without
            // attaching the row. The ListView attaches it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myexchange, parent,false);

            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }

    class ViewHolder {
    }
}
