/*
 * Lists MessageData.RoomEntity entries, handing each one to a MessageSaiShiHolder that builds the
 * row view and fills it. The holder is stored as the view's tag on first creation and fetched
 * again when the list recycles the row, so only setData runs on reuse. The list passed in is used
 * as is and must not be null, since getCount reads it directly.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.u9.ueslive.bean.MessageData;
import com.u9.ueslive.holder.MessageSaiShiHolder;

import java.io.IOException;
import java.util.List;

public class MessageSaiShiAdapter extends BaseAdapter {

    private List<MessageData.RoomEntity> room;
    private Context context;

    public MessageSaiShiAdapter(Context context, List<MessageData.RoomEntity> room) {
        this.room = room;
        this.context = context;
    }

    @Override
    public int getCount() {
        return room.size();
    }

    @Override
    public Object getItem(int position) {
        return room.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageSaiShiHolder holder = null;
        if (convertView == null) {
            holder = new MessageSaiShiHolder();
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (MessageSaiShiHolder) convertView.getTag();
        }
        try {
            holder.setData(room.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
