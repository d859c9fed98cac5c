/*
 * Lists every reply under one comment. Each row shows a round avatar loaded with Glide, the
 * author's nickname, the time and the reply text. When there is a replied-to nickname, the text is
 * prefixed with it. The rows reuse the top-level comment layout but always hide its nested reply
 * area. A tap sends the reply's comment id and author nickname to onItemClick, and a long press
 * sends the id and text to OnItemLongC. Both callbacks are optional and read when the event fires,
 * so they can be set after rows are bound.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.NewsCommentsNewBeans;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 评论的全部回复列表
 */
public class CommentsNewsMoreRecycleAdapter extends RecyclerView.Adapter<CommentsNewsMoreRecycleAdapter.Holders> {
    private List<NewsCommentsNewBeans.CommentsReplyData> data;
    private Context context;
    private onItemClick onItemClick;
    private OnItemLongC onItemLongC;

    public CommentsNewsMoreRecycleAdapter(List<NewsCommentsNewBeans.CommentsReplyData> data, Context context) {
        // A null list becomes an empty one, so the RecyclerView simply shows nothing.
        this.data = data == null ? new ArrayList<NewsCommentsNewBeans.CommentsReplyData>() : data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_recycle_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        final NewsCommentsNewBeans.CommentsReplyData item = data.get(position);
        // CircleCrop turns the avatar into a circle; the load is tied to the Context given to the
        // constructor.
        Glide.with(context).load(item.getA_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatar);
        holder.name.setText(item.getA_nickname());
        holder.time.setText(item.getWritetime());
        // With B nickname Ann and content ok, the row reads 回复Ann:ok. A null or empty B nickname
        // shows only the content, since TextUtils.isEmpty covers both cases.
        holder.comments.setText(TextUtils.isEmpty(item.getB_nickname()) ? item.getContent() : "回复" + item.getB_nickname() + ":" + item.getContent());
        // The shared layout's nested reply list is not used on this screen, so it is hidden on
        // every bind.
        holder.child.setVisibility(View.GONE);
        // The item is captured per bind, so a recycled row reports the reply it currently shows.
        holder.view.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onClick(item.getCommentid(), item.getA_nickname());
        });
        holder.view.setOnLongClickListener(v -> {
            if (onItemLongC != null) onItemLongC.onClick(item.getCommentid(), item.getContent());
            // Returning true consumes the long press, so a normal click does not also fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemLongC(OnItemLongC onItemLongC) {
        this.onItemLongC = onItemLongC;
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    static class Holders extends RecyclerView.ViewHolder {
        GifImageView avatar;
        TextView name, time, comments;
        View child, view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            avatar = itemView.findViewById(R.id.riv_item_comments_new_avatar);
            name = itemView.findViewById(R.id.tv_item_comments_new_name);
            time = itemView.findViewById(R.id.tv_item_comments_new_time);
            comments = itemView.findViewById(R.id.tv_item_comments_new_comments);
            // Kept as a plain View, since this adapter only hides it.
            child = itemView.findViewById(R.id.lv_comments_new_child);
        }
    }

    /** 点击回复(评论id, 昵称) */
    public interface onItemClick {
        void onClick(String commentId, String nickname);
    }

    /** 长按(评论id, 内容) */
    public interface OnItemLongC {
        void onClick(String commentId, String content);
    }
}
