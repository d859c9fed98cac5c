/*
 * Lists news items with title, time, source and image, and opens NewsNewActivity for the tapped
 * item, passing its id and url as extras. Its holder finds its four views with findViewById in the
 * constructor, so no binding class is involved. onCreateViewHolder inflates a row and
 * onBindViewHolder fills it from the list entry at each position.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.NewsNewActivity;
import com.u9.ueslive.bean.RedianNewsBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class RedianRecycleAdapter extends RecyclerView.Adapter<RedianRecycleAdapter.Holders> {

    private List<RedianNewsBean> data;
    private Context context;

    public RedianRecycleAdapter(List<RedianNewsBean> data, Context context) {

        // A null list becomes an empty one, so getItemCount returns 0.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redian_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, final int position) {

        // Title goes to the title view. The time and source go to separate views, the source
        // landing in the view named tv_redian_news_game.
        holder.tv_redian_news_title.setText(data.get(position).getTitle());//标题
        holder.tv_redian_news_time.setText(data.get(position).getTime());//时间 和 来源
        holder.tv_redian_news_game.setText(data.get(position).getSource());

        Glide.with(context).load(data.get(position).getImage()).into(holder.iv_redian_news_icon);

        // A new listener is set on every bind, replacing the one left by the row's previous item.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsNewActivity.class);
                // The extras are read from the list when the click happens, using the position
                // captured for this bind.
                intent.putExtra("newsId", data.get(position).getId());
                intent.putExtra("url", data.get(position).getUrl());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        View rootView;

        ImageView iv_redian_news_icon;
        TextView tv_redian_news_title;
        TextView tv_redian_news_game;
        TextView tv_redian_news_time;


        /**
         * The views are looked up once per holder, and onBindViewHolder only reuses these
         * references. A missing id leaves the field null, so setText on it would then throw during
         * binding.
         */
        public Holders(View itemView) {
            super(itemView);
            this.rootView = itemView;
            iv_redian_news_icon = itemView.findViewById(R.id.iv_redian_news_icon);
            tv_redian_news_title = itemView.findViewById(R.id.tv_redian_news_title);
            tv_redian_news_game = itemView.findViewById(R.id.tv_redian_news_game);
            tv_redian_news_time = itemView.findViewById(R.id.tv_redian_news_time);


        }
    }
}
