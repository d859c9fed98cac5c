/*
 * Shows news-video entries as rows with a cover image, a circular author avatar and the author's
 * nickname, and opens a video list screen for the tapped entry. RecyclerView sizes the list with
 * getItemCount and inflates one row per holder in onCreateViewHolder. It then calls
 * onBindViewHolder to refill a possibly recycled holder from the list entry at each position.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.NewsVideoListActivity;
import com.u9.ueslive.bean.NewsVideoBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoRecycleAdapter extends RecyclerView.Adapter<NewsVideoRecycleAdapter.Holders> {
    /**
     * Held by reference, not copied, so changes the caller makes to the same list appear once the
     * adapter is notified. It is never null after construction.
     */
    private List<NewsVideoBean.NewsVideoData> data;
    private Context context;

    public NewsVideoRecycleAdapter(List<NewsVideoBean.NewsVideoData> data, Context context) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public NewsVideoRecycleAdapter.Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the parent to RecyclerView.
        return new NewsVideoRecycleAdapter.Holders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsVideoRecycleAdapter.Holders holder, int position) {
        // Assumes every entry has user info; a null getUserInfo() throws here.
        holder.tvNewsVideoName.setText(data.get(position).getUserInfo().getNickname());
        Glide.with(context).load(data.get(position).getCover()).into(holder.ivNewsVideoBg);
        // CircleCrop crops the avatar to a circle before it is shown.
        Glide.with(context).load(data.get(position).getUserInfo().getAuthorHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivNewsVideoAvatar);

        // The lambda captures this bind's position and reads the entry's id from the list only
        // when the row is tapped.
        holder.view.setOnClickListener(view -> NewsVideoListActivity.createAct(context, data.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        /**
         * Row root, kept so onBindViewHolder can attach the click listener to the whole row.
         */
        View view;
        @BindView(R.id.iv_news_video_bg)
        ImageView ivNewsVideoBg;
        @BindView(R.id.iv_news_video_avatar)
        ImageView ivNewsVideoAvatar;
        @BindView(R.id.tv_news_video_name)
        TextView tvNewsVideoName;

        public Holders(@NonNull View view) {
            super(view);
            this.view = view;
            // Fills the @BindView fields below by finding the matching binding class for Holders.
            ButterKnife.bind(this, view);
        }
    }
}
