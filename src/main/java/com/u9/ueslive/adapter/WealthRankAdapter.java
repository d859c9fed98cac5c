/*
 * Feeds a wealth ranking list, where each row shows rank number, user name, score and money amount
 * from a WealthRankBean. The constructor fixes the list. getView inflates item_list_wealth_rank
 * only for fresh rows, stores the four text views in a Holders tag, and on every bind rewrites all
 * four texts and the rank colour from the entry at that position.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.WealthRankBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 财富榜
 */
public class WealthRankAdapter extends BaseAdapter {
    private List<WealthRankBean> data;
    private Context context;

    public WealthRankAdapter(List<WealthRankBean> data, Context context) {
        // A null list is turned into an empty one, so the list simply shows no rows.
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
        Holders holders;
        // Inflation and view lookup happen once per new row. A recycled row reuses the Holders
        // kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_wealth_rank, null);
            holders = new Holders();
            holders.tv_item_wealth_rank = convertView.findViewById(R.id.tv_item_wealth_rank);
            holders.tv_item_wealth_name = convertView.findViewById(R.id.tv_item_wealth_name);
            holders.tv_item_wealth_credit = convertView.findViewById(R.id.tv_item_wealth_credit);
            holders.tv_item_wealth_rmb = convertView.findViewById(R.id.tv_item_wealth_rmb);
            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }
        holders.tv_item_wealth_rank.setText(data.get(position).getRownum());
        holders.tv_item_wealth_name.setText(data.get(position).getUsername());
        holders.tv_item_wealth_credit.setText(data.get(position).getScore());
        holders.tv_item_wealth_rmb.setText(data.get(position).getMoneny());
        // The first three positions (0, 1 and 2) get a red rank number, and position 3 onward gets
        // dark grey. The else branch is required because a row that once showed position 1 in red
        // can be recycled for position 7, and without the reset it would keep the red colour.
        if (position < 3) {
            holders.tv_item_wealth_rank.setTextColor(Color.parseColor("#ff3535"));
        } else {
            holders.tv_item_wealth_rank.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    class Holders {
        TextView tv_item_wealth_rank;
        TextView tv_item_wealth_name;
        TextView tv_item_wealth_credit;
        TextView tv_item_wealth_rmb;

    }
}
