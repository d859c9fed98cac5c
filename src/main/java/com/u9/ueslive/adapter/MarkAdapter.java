/*
 * Lists pairs of strings from two string-array resources, one row per entry of the first array,
 * and on a row tap posts the pair to a Handler supplied by the caller. The two arrays are read
 * side by side by index, so the second needs at least as many entries as the first. Row views are
 * recycled through a ViewHolder kept in the view tag.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbevia.eslive.R;

public class MarkAdapter extends BaseAdapter {
    private Context context;
    private String[] namesLeft;
    private String[] namesright;
    private Handler handler;

    public MarkAdapter(Context context, Handler handler) {
        namesLeft = context.getResources().getStringArray(R.array.star_comment_str);
        namesright = context.getResources().getStringArray(R.array.star_comment_star);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return namesLeft.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; the row's text reaches callers only through the click
        // message.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_star, null);
            holder.markStr = (TextView) view.findViewById(R.id.adapter_mark_str);
            holder.markStar = (TextView) view.findViewById(R.id.adapter_mark_star);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.markStr.setText(namesLeft[i]);
        holder.markStar.setText(namesright[i]);
        // A new listener is set on every bind, so the captured index i matches the row currently
        // shown in a recycled view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                // The receiving handler identifies this message by the code 4096 and gets the two
                // strings joined by one space in obj, delivered after 400 ms.
                message.what = 4096;
                message.obj = namesLeft[i] + " " + namesright[i];
                handler.sendMessageDelayed(message, 400);
            }
        });
        return view;
    }

    private class ViewHolder {
        TextView markStr, markStar;
    }
}
