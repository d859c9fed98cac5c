/*
 * Feeds a list widget with one icon-and-title row per DiscoveryBean, reusing recycled rows through
 * a HolderView kept in each view's tag. The list passed in is held by reference rather than
 * copied, so later changes to it show up after the adapter is notified. A null list is treated as
 * empty.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.DiscoveryBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页 网址列表
 */
public class DiscoveryWebsAdapter extends BaseAdapter {
    private List<DiscoveryBean> data;
    private Context context;

    public DiscoveryWebsAdapter(List<DiscoveryBean> data, Context context) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList<DiscoveryBean>() : data;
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
        // The id is just the position, so ids move whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            // Inflating with a null parent means the layout_* attributes on the root of
            // item_discovery_webs are not applied by this list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discovery_webs, null);
            holderView.iv_item_discovery_icon = convertView.findViewById(R.id.iv_item_discovery_icon);
            holderView.tv_item_discovery_title = convertView.findViewById(R.id.tv_item_discovery_title);
            // The holder rides on the view's tag, so a recycled row skips the findViewById lookups
            // on later binds.
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // The image URL is read again on every bind, so a recycled row loads the picture for its
        // new position rather than keeping the old one.
        UIUtils.getBitmapUtils().display(holderView.iv_item_discovery_icon, data.get(position).getImg());
        holderView.tv_item_discovery_title.setText(data.get(position).getTitle());
        return convertView;
    }

    /**
     * Caches the two child views of one row between binds.
     */
    class HolderView {
        ImageView iv_item_discovery_icon;
        TextView tv_item_discovery_title;
    }
}
