/*
 * Binds MessageData.InfoS1Entity items to rows inflated from item_hot_message, each showing an
 * image loaded through the shared bitmap utility and a title. Rows are recycled through a
 * ViewHolder stored as the view tag, so the id lookups happen once per inflated view.
 */
package com.u9.ueslive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.MessageData;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.List;

public class HotMessageSmallAdapter extends BaseAdapter {
    /**
     * Cached child views of one row; static, so it holds no reference to the adapter.
     */
    private static class ViewHolder {
        ImageView show_icon;
        TextView show_string;
    }

    /**
     * Kept as passed in, without a copy, so changes to the caller's list appear after the adapter
     * is told to refresh.
     */
    private List<MessageData.InfoS1Entity> infoS1Entities;

    public HotMessageSmallAdapter(List<MessageData.InfoS1Entity> infoS1Entities) {
        this.infoS1Entities = infoS1Entities;
    }

    @Override
    public int getCount() {
        return infoS1Entities.size();
    }

    @Override
    public Object getItem(int position) {
        return infoS1Entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_hot_message);
            viewHolder = new ViewHolder();
            viewHolder.show_icon = (ImageView) convertView.findViewById(R.id.show_message_img);
            viewHolder.show_string = (TextView) convertView.findViewById(R.id.show_message_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any exception from loading the image or setting the text is printed and swallowed, and
        // the row is still returned, possibly still showing what it was last bound to.
        try {
            UIUtils.getBitmapUtils().display(viewHolder.show_icon, infoS1Entities.get(position).getImg());
            viewHolder.show_string.setText(infoS1Entities.get(position).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
