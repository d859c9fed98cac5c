/*
 * Lists system messages from the list given at construction. Each row shows the message text as
 * its title with its time text below. It uses the view_my_exp_data layout and that layout's
 * tv_my_exp_item ids.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.SysMsgBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SysMsgAdapter extends BaseAdapter {
    private List<SysMsgBean> data;
    private Context context;

    /**
     * A null list becomes an empty list, so the adapter shows no rows rather than failing in
     * getCount.
     */
    public SysMsgAdapter(List<SysMsgBean> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder stores the two TextViews as the view tag, so reused rows skip the lookups.
        Holders holders;
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_my_exp_data, null);
            holders.tv_sys_msg_item_title = (TextView) convertView.findViewById(R.id.tv_my_exp_item_title);
            holders.tv_sys_msg_item_desc = (TextView) convertView.findViewById(R.id.tv_my_exp_item_desc);
            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }
        holders.tv_sys_msg_item_title.setText(data.get(position).getMsg_txt());
        // The time value goes to setText unchanged, with no formatting.
        holders.tv_sys_msg_item_desc.setText(data.get(position).getTime());
        return convertView;
    }

    class Holders {
        TextView tv_sys_msg_item_title;
        TextView tv_sys_msg_item_desc;
    }
}
