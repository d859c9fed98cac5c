/*
 * Shows top-level comments, each with an avatar, name, time and text. When a comment has replies,
 * they appear in a nested list drawn by FightCommentChildRecycleAdapter. Binding picks the shown
 * name and the avatar style from whether a nickname is set and whether the image URL ends in
 * "gif". Tapping a row passes that comment's id and nickname to the listener set through
 * setOnItemClick, if there is one.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FightCommentsRecycleAdapter extends RecyclerView.Adapter<FightCommentsRecycleAdapter.Holders> {

    private List<NewsNewCommentsBean> data;
    private Context context;
    private int[] heads;

    /**
     * A null list becomes an empty one, so getItemCount returns 0.
     */
    public FightCommentsRecycleAdapter(List<NewsNewCommentsBean> data, Context context) {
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_recycle_news, parent, false);
        return new Holders(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, final int position) {
        holder.tv_item_comments_new_comments.setText(data.get(position).getContent());
        // Without a usable nickname the label is shown and the avatar is not cropped
        if (TextUtils.isEmpty(data.get(position).getNickname()) || "null".equals(data.get(position).getNickname())) {
            // A nickname holding the literal text "null" is treated like a missing one and the
            // label is shown instead. In this branch the avatar loads without a crop or a GIF
            // request.
            holder.tv_item_comments_new_name.setText(data.get(position).getLabel());
            Glide.with(context).load(data.get(position).getImg()).into(holder.riv_item_comments_new_avatar);
        } else {
            // The isEmpty check runs first so toLowerCase is never called on null. Because of the
            // lowercasing, URLs ending in "GIF" or "gif" both load as animated GIFs.
            if (!TextUtils.isEmpty(data.get(position).getImg()) && data.get(position).getImg().toLowerCase().endsWith("gif")) {
                Glide.with(context)
                        .asGif()
                        .load(data.get(position).getImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.riv_item_comments_new_avatar);
            } else {
                // Non-GIF URLs, including empty or null ones, go through the normal loader with
                // the same circle crop.
                Glide.with(context)
                        .load(data.get(position).getImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.riv_item_comments_new_avatar);
            }
            holder.tv_item_comments_new_name.setText(data.get(position).getNickname());
        }
        holder.tv_item_comments_new_time.setText(data.get(position).getWritetime());
        // A null or empty reply list hides the nested view with GONE, so it takes no space.
        // Holders are reused, so the VISIBLE set in the other branch must be undone here.
        if (data.get(position).getReplaylist() != null && data.get(position).getReplaylist().size() != 0) {
            holder.lv_comments_new_child.setVisibility(View.VISIBLE);
            // Keeps the nested list from taking focus.
            holder.lv_comments_new_child.setFocusable(false);
            // A new child adapter and a vertical LinearLayoutManager are built on each bind, over
            // this comment's own reply list.
            FightCommentChildRecycleAdapter fightCommentChildRecycleAdapter = new FightCommentChildRecycleAdapter(data.get(position).getReplaylist(), context);
            holder.lv_comments_new_child.setAdapter(fightCommentChildRecycleAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.lv_comments_new_child.setLayoutManager(linearLayoutManager);
        } else {
            holder.lv_comments_new_child.setVisibility(View.GONE);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onItemClick != null) {
                    onItemClick.onClick(data.get(position).getCommentid(), data.get(position).getNickname());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_item_comments_new_avatar)
        GifImageView riv_item_comments_new_avatar;
        @BindView(R.id.tv_item_comments_new_name)
        TextView tv_item_comments_new_name;
        @BindView(R.id.tv_item_comments_new_time)
        TextView tv_item_comments_new_time;
        @BindView(R.id.tv_item_comments_new_comments)
        TextView tv_item_comments_new_comments;
        @BindView(R.id.lv_comments_new_child)
        RecyclerView lv_comments_new_child;
        View view;

        public Holders(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, this.view);
        }
    }

    /**
     * Receives the tapped comment's id and its nickname as stored, which can be empty or "null"
     * for rows that show the label.
     */
    public interface OnItemClick {
        void onClick(String commentId, String nickname);
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Null until setOnItemClick is called. It is read at tap time, so a listener set after rows
     * are bound still receives their taps.
     */
    private OnItemClick onItemClick;
}
