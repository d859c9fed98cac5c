/*
 * Shows LiveGuessBean entries as rows of three text fields from item_live_guess_: name, result and
 * score. The constructor swaps a null list for an empty one so getCount returns 0, and getView
 * reuses recycled rows through a Holders tag.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.LiveGuessBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class LiveGuessReAdapter extends BaseAdapter {
    private List<LiveGuessBean> datas;
    private Context context;

    /**
     * A null list becomes an empty list; a non-null list is kept by reference, so the adapter sees
     * later changes to it.
     */
    public LiveGuessReAdapter(List<LiveGuessBean> datas, Context context) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.datas.size();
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
        View view;
        Holders holder;
        if (convertView == null) {
            holder = new Holders();
            // Inflated with a null parent, so layout parameters declared on the layout's root are
            // not resolved against the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_live_guess_, null);
            holder.tv_live_guess_1 = (TextView) view.findViewById(R.id.tv_live_guess_1);
            holder.tv_live_guess_2 = (TextView) view.findViewById(R.id.tv_live_guess_2);
            holder.tv_live_guess_3 = (TextView) view.findViewById(R.id.tv_live_guess_3);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holders) convertView.getTag();
        }
        // All three fields are rewritten on every bind, so no text from a recycled row's earlier
        // item remains.
        holder.tv_live_guess_1.setText(datas.get(position).getName());
        holder.tv_live_guess_2.setText(datas.get(position).getResult());
        holder.tv_live_guess_3.setText(datas.get(position).getScore());
        return view;
    }

    /**
     * The three text views of one row; as a non-static inner class each instance also refers to
     * its adapter.
     */
    class Holders {
        TextView tv_live_guess_1;
        TextView tv_live_guess_2;
        TextView tv_live_guess_3;

    }
}
