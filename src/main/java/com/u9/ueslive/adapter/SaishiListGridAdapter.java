/*
 * Fills a grid with one cell per match bean, showing its logo, name and an optional level badge.
 * getView reuses a recycled cell's cached child views, or inflates the item layout and caches them
 * in the view's tag, then binds the bean at that position.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.SaishiListBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SaishiListGridAdapter extends BaseAdapter {
    private List<SaishiListBean> data;
    private Context context;

    public SaishiListGridAdapter(List<SaishiListBean> list, Context context) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing; a non-null
        // list is kept as the same reference.
        if (list == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = list;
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
        // The id is just the position, so it follows the row, not the bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders holders;
        if (convertView == null) {
            holders = new Holders();
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_saishi_list_grid, null);
            holders.iv_saishi_list_logo = (ImageView) inflate.findViewById(R.id.iv_saishi_list_logo);
            holders.iv_saishi_list_level = (ImageView) inflate.findViewById(R.id.iv_saishi_list_level);
            holders.tv_saishi_list_name = (TextView) inflate.findViewById(R.id.tv_saishi_list_name);
            convertView = inflate;
            inflate.setTag(holders);
        } else {
            // Cells inflated by this method always carry a Holders tag, so recycled cells skip the
            // findViewById lookups.
            holders = (Holders) convertView.getTag();
        }
        // Glide ties the request to the cell's view, and loading into a recycled ImageView
        // replaces its earlier load.
        Glide.with(convertView)
                .load(data.get(position).getLogo())
                .into(holders.iv_saishi_list_logo);
        holders.tv_saishi_list_name.setText(data.get(position).getMatch_name());
        // Level "2" and "3" get a badge icon; any other level hides it
        if ("2".equals(data.get(position).getLevel())) {
            holders.iv_saishi_list_level.setVisibility(View.VISIBLE);
            holders.iv_saishi_list_level.setImageResource(R.mipmap.ico_tr_jia);
        } else if ("3".equals(data.get(position).getLevel())) {
            holders.iv_saishi_list_level.setVisibility(View.VISIBLE);
            holders.iv_saishi_list_level.setImageResource(R.mipmap.ico_tr_yi);
        } else {
            // Hiding is needed because a recycled cell may still show a badge from a previous
            // level 2 or 3 item.
            holders.iv_saishi_list_level.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the three child views of one cell so rebinding does no lookups.
     */
    class Holders {
        ImageView iv_saishi_list_logo;
        ImageView iv_saishi_list_level;
        TextView tv_saishi_list_name;
    }
}
