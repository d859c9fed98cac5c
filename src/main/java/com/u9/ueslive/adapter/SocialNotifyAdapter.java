/*
 * Lists notification entries from the list given at construction, with each row showing a title
 * and the entry's type wrapped in 【】 brackets.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.NewsSocialBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SocialNotifyAdapter extends BaseAdapter {
    private List<NewsSocialBean> data;
    private Context context;

    /**
     * A null list is replaced with an empty one, so getCount gives 0 and the list shows nothing.
     */
    public SocialNotifyAdapter(List<NewsSocialBean> data, Context context) {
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
        // Holser keeps the two TextViews in the view tag, so a recycled row skips the findViewById
        // lookups.
        Holser holser;
        if (convertView == null) {
            holser = new Holser();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_notify, null);
            holser.tv_social_notify_title = (TextView) convertView.findViewById(R.id.tv_social_notify_title);
            holser.tv_social_notify_type = (TextView) convertView.findViewById(R.id.tv_social_notify_type);
            convertView.setTag(holser);
        } else {
            holser = (Holser) convertView.getTag();
        }
        holser.tv_social_notify_title.setText(data.get(position).getTitle());
        // A type of "x" shows as "【x】". A null type shows as "【null】", because string
        // concatenation prints null as that word.
        holser.tv_social_notify_type.setText("【" + data.get(position).getType() + "】");
        return convertView;
    }

    class Holser {
        TextView tv_social_notify_type;
        TextView tv_social_notify_title;
    }
}
