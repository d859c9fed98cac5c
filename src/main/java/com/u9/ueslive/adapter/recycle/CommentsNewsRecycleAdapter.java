/*
 * Lists top-level comments, each row showing the author's round avatar, nickname, time and text.
 * When a comment has replies, a nested RecyclerView is filled by a new
 * CommentsNewsChildRecycleAdapter built from those replies and the reply count. Events from the
 * nested list are passed upward: reply taps go to OnChildClick, and reply long presses go to the
 * same OnViewLongClick used for the comment itself. The "more" action goes to OnMoreClick,
 * together with the parent comment author's nickname. All four callbacks are optional and read
 * when the event happens.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
 * 资讯/赛事评论列表，子回复用 CommentsNewsChildRecycleAdapter
 */
public class CommentsNewsRecycleAdapter extends RecyclerView.Adapter<CommentsNewsRecycleAdapter.Holders> {
    private List<NewsCommentsNewBeans.CommentsReplyData> data;
    private Context context;
    private onItemClick onItemClick;
    private OnChildClick onChildClick;
    private OnMoreClick onMoreClick;
    private OnViewLongClick onViewLongClick;

    public CommentsNewsRecycleAdapter(List<NewsCommentsNewBeans.CommentsReplyData> data, Context context) {
        // A null list becomes an empty one, so getItemCount returns 0.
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
        Glide.with(context).load(item.getA_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatar);
        holder.name.setText(item.getA_nickname());
        holder.time.setText(item.getWritetime());
        holder.comments.setText(item.getContent());
        // Both a null and an empty reply list hide the nested list.
        if (item.getReplys() != null && !item.getReplys().isEmpty()) {
            holder.child.setVisibility(View.VISIBLE);
            // The nested list is made non-focusable, so it does not take focus inside the row.
            holder.child.setFocusable(false);
            // A new child adapter is built on every bind, so a recycled row never shows the
            // replies of the comment it held before.
            CommentsNewsChildRecycleAdapter childAdapter = new CommentsNewsChildRecycleAdapter(item.getReplys(), context, item.getReply_count());
            childAdapter.setOnCItemClick((id, name) -> {
                if (onChildClick != null) onChildClick.onClick(id, name);
            });
            childAdapter.setOnCItemLongClick((id, content) -> {
                if (onViewLongClick != null) onViewLongClick.onClick(id, content);
            });
            // pid comes from the child adapter; the nickname added here belongs to the parent
            // comment's author, not to a reply.
            childAdapter.setOnMoreClick(pid -> {
                if (onMoreClick != null) onMoreClick.onMore(pid, item.getA_nickname());
            });
            holder.child.setAdapter(childAdapter);
            // Each time the nested list is shown, it gets a new vertical, non-reversed
            // LinearLayoutManager.
            holder.child.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        } else {
            // Hiding is needed here because the holder may have been recycled from a row that had
            // replies.
            holder.child.setVisibility(View.GONE);
        }
        holder.view.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onClick(item.getCommentid(), item.getA_nickname());
        });
        holder.view.setOnLongClickListener(v -> {
            // This is the same callback as reply long presses; receivers tell the two apart only
            // by the id and text passed in.
            if (onViewLongClick != null) onViewLongClick.onClick(item.getCommentid(), item.getContent());
            // Returning true consumes the long press, so no click follows.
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

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }

    public void setOnMoreClick(OnMoreClick onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    public void setOnViewLongClick(OnViewLongClick onViewLongClick) {
        this.onViewLongClick = onViewLongClick;
    }

    /**
     * Looks up the row's views once per holder, including the nested reply list.
     */
    static class Holders extends RecyclerView.ViewHolder {
        GifImageView avatar;
        TextView name, time, comments;
        RecyclerView child;
        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            avatar = itemView.findViewById(R.id.riv_item_comments_new_avatar);
            name = itemView.findViewById(R.id.tv_item_comments_new_name);
            time = itemView.findViewById(R.id.tv_item_comments_new_time);
            comments = itemView.findViewById(R.id.tv_item_comments_new_comments);
            child = itemView.findViewById(R.id.lv_comments_new_child);
        }
    }

    /** 点击评论回复 */
    public interface onItemClick {
        void onClick(String commentId, String nickname);
    }

    /** 点击子回复 */
    public interface OnChildClick {
        void onClick(String commentId, String nickname);
    }

    /** 查看更多回复 */
    public interface OnMoreClick {
        void onMore(String pid, String nickname);
    }

    /** 长按(评论id, 内容) */
    public interface OnViewLongClick {
        void onClick(String commentId, String content);
    }
}
