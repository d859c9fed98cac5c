/*
 * Renders the nested replies under a news comment. Each row is a coloured line of text built from
 * the reply's author, optional addressee and content. The constructor takes the reply list and a
 * count string. onBindViewHolder builds the styled text, attaches click and long-click handlers,
 * and shows a "more replies" link only on the third row. Three optional listener interfaces, set
 * through setters, receive comment id, nickname, content or parent id when rows are tapped.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.NewsCommentsNewBeans;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯评论 子回复列表
 */
public class CommentsNewsChildRecycleAdapter extends RecyclerView.Adapter<CommentsNewsChildRecycleAdapter.Holders> {
    private List<NewsCommentsNewBeans.CommentsReplyData> data;
    private Context context;
    /**
     * The total reply count is kept as text and inserted into the "more" link on the third row.
     */
    private String count;
    /**
     * The listener fields stay null until a setter is called. Each handler checks for null, so
     * taps before a listener is set do nothing.
     */
    OnCItemLongClick onCItemLongClick;
    OnCItemClick onCItemClick;

    OnMoreClick onMoreClick;

    public CommentsNewsChildRecycleAdapter(List<NewsCommentsNewBeans.CommentsReplyData> data, Context context, String count) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.count = count;
    }


    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_child_view_recycle, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        SpannableString spannableString;
        // With an addressee the text is "A回复B:content". For A="Tom" and B="Ann", "Tom回复Ann:hi"
        // gets blue on 0–3, grey on 3–5 and blue on 5–8, and the colon and content keep the
        // default colour. The "+ 2" is the length of "回复".
        if (!TextUtils.isEmpty(data.get(position).getB_uid()) && !TextUtils.isEmpty(data.get(position).getB_nickname())) {
            spannableString = new SpannableString(data.get(position).getA_nickname() + "回复" + data.get(position).getB_nickname() + ":" + data.get(position).getContent());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4388ff")), 0, data.get(position).getA_nickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), data.get(position).getA_nickname().length(), data.get(position).getA_nickname().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4388ff")), data.get(position).getA_nickname().length() + 2, data.get(position).getA_nickname().length() + 2 + data.get(position).getB_nickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without an addressee the text is "A:content " and the blue span covers the name plus
            // its colon. For example, "Tom:hi " is blue on 0–4.
            spannableString = new SpannableString(data.get(position).getA_nickname() + ":" + data.get(position).getContent() + " ");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4388ff")), 0, data.get(position).getA_nickname().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvItemCommentsChildComments.setText(spannableString);
        // The handler reads the entry at the position captured during this bind and passes its
        // comment id and author nickname.
        holder.tvItemCommentsChildComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCItemClick != null) {
                    onCItemClick.onClick(data.get(position).getCommentid(),
                            data.get(position).getA_nickname());
                }
            }
        });
        holder.tvItemCommentsChildComments.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onCItemLongClick != null) {
                    onCItemLongClick.onClick(data.get(position).getCommentid(),
                            data.get(position).getContent());
                }

                // Returning true consumes the long press, so the plain click handler does not also
                // fire after it.
                return true;
            }
        });
        // The link appears only on the row at position 2, and only when that row exists.
        // String.replace requires count to be non-null at this point. Every other row hides the
        // link, which also resets recycled rows.
        if (position == 2 && data.size() > 2) {
            holder.tvCommentsChildMore.setVisibility(View.VISIBLE);
            holder.tvCommentsChildMore.setText("共XX条回复，点击查看".replace("XX", count));
            holder.tvCommentsChildMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMoreClick != null) {
                        // The parent id of the third reply identifies which comment's full reply
                        // list to open.
                        onMoreClick.onMore(data.get(position).getP_id());
                    }

                }
            });
        } else {
            holder.tvCommentsChildMore.setVisibility(View.GONE);
        }
    }

    public OnMoreClick getOnMoreClick() {
        return onMoreClick;
    }

    public void setOnMoreClick(OnMoreClick onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public OnCItemLongClick getOnCItemLongClick() {
        return onCItemLongClick;
    }

    public void setOnCItemLongClick(OnCItemLongClick onCItemLongClick) {
        this.onCItemLongClick = onCItemLongClick;
    }

    public OnCItemClick getOnCItemClick() {
        return onCItemClick;
    }

    public void setOnCItemClick(OnCItemClick onCItemClick) {
        this.onCItemClick = onCItemClick;
    }

    /**
     * Created only in onCreateViewHolder. ButterKnife.bind fills the three annotated fields, and
     * view keeps the row's root.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_comments_child_comments)
        TextView tvItemCommentsChildComments;
        @BindView(R.id.linear_commnets_child_body)
        LinearLayout linearCommnetsChildBody;
        @BindView(R.id.tv_comments_child_more)
        TextView tvCommentsChildMore;

        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击长按回复
     */
    public interface OnCItemLongClick {
        /**
         * Receives the id and text of a long-pressed reply.
         */
        void onClick(String commentId, String content);
    }

    /**
     * 点击回复
     */
    public interface OnCItemClick {
        /**
         * Receives the id of the tapped reply and its author's nickname.
         */
        void onClick(String commentId, String nickname);
    }

    /**
     * 点击更多回复
     */
    public interface OnMoreClick {
        /**
         * Receives the parent comment id taken from the third reply.
         */
        void onMore(String pID);
    }
}
