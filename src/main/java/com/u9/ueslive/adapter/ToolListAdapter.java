/*
 * Supplies rows for an adapter-backed list of tools, where each row shows a title and an image
 * loaded through UIUtils from the entry's back_image value. The constructor fixes the backing
 * list. getView inflates item_tools_list only when no recycled row is offered, and it caches the
 * row's two child views in a Holders object stored as the row's tag. Later binds reuse those
 * cached views and only reset their text and image.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.ToolDataBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 实用小工具列表
 */
public class ToolListAdapter extends BaseAdapter {
    private List<ToolDataBean> data;
    private Context context;

    /**
     * A null list is replaced by an empty one, so getCount returns 0 instead of throwing. A
     * non-null list is kept by reference rather than copied.
     */
    public ToolListAdapter(Context context, List<ToolDataBean> data) {
        this.context = context;
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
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
        // The id is simply the position, so ids are not stable when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders holders;
        // A recycled row already carries its Holders tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tools_list, null);
            holders.iv_item_tools_icon = convertView.findViewById(R.id.iv_item_tools_icon);
            holders.tv_item_tools_title = convertView.findViewById(R.id.tv_item_tools_title);
            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }
        holders.tv_item_tools_title.setText(data.get(position).getTitle());
        UIUtils.getBitmapUtils().display(holders.iv_item_tools_icon, data.get(position).getBack_image());
        return convertView;
    }

    class Holders {
        ImageView iv_item_tools_icon;
        TextView tv_item_tools_title;
    }
}
