/*
 * Lists the replies under one comment as rows of nickname, time and text.
 * FightCommentsRecycleAdapter creates one of these for each comment whose reply list is non-empty.
 * The reply list is kept by reference and read by index whenever a row is bound.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FightCommentChildRecycleAdapter extends RecyclerView.Adapter<FightCommentChildRecycleAdapter.Holders> {

    private List<NewsNewCommentsBean.CommentReplay> data;
    private Context context;

    /**
     * The stored listener uses the two-argument callback type of FightCommentsRecycleAdapter, not
     * the one-argument OnItemClick declared in this class.
     */
    public FightCommentsRecycleAdapter.OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(FightCommentsRecycleAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private FightCommentsRecycleAdapter.OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(String s);
    }

    /**
     * A null reply list becomes an empty one, so the adapter reports 0 rows.
     */
    public FightCommentChildRecycleAdapter(List<NewsNewCommentsBean.CommentReplay> data, Context context) {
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
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_child_view, parent, false);
        return new Holders(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        holder.tvItemCommentsChildName.setText(data.get(position).getNickname());
        // The write time is shown exactly as the bean holds it; this adapter does no formatting.
        holder.tvItemCommentsChildTime.setText(data.get(position).getWritetime());
        holder.tvItemCommentsChildComments.setText(data.get(position).getContent());
        // Replies consume clicks without further action
        holder.view.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind and replaces the previous one on the recycled
            // row.
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size that onBindViewHolder indexes into.
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_comments_child_name)
        TextView tvItemCommentsChildName;
        @BindView(R.id.tv_item_comments_child_time)
        TextView tvItemCommentsChildTime;
        @BindView(R.id.tv_item_comments_child_comments)
        TextView tvItemCommentsChildComments;
        View view;

        /**
         * Views are bound once per holder, so the bind step only updates text.
         */
        public Holders(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, view);
        }
    }
}
