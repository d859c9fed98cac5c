/*
 * Lists image sources given as strings, one ImageView row each. Each string goes, together with
 * its view, to the bitmap utility from UIUtils for display.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SocialImagesAdapter extends BaseAdapter {
    private List<String> datas;
    private Context context;

    /**
     * A null list becomes an empty list, so getCount returns 0 instead of failing. A non-null list
     * is kept by reference, so later changes to it appear after notifyDataSetChanged.
     */
    public SocialImagesAdapter(List<String> datas, Context context) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders holders;
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_images_list, null);
            holders.imageView = (ImageView) convertView.findViewById(R.id.riv2_item_socail_images);
            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }
        // Runs on every bind, including reused rows, so a row asks for the source at its current
        // position rather than the one it held before.
        UIUtils.getBitmapUtils().display(holders.imageView, datas.get(position));
        return convertView;
    }

    class Holders {
        ImageView imageView;
    }
}
