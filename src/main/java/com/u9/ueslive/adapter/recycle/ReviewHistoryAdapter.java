/*
 * Lists a player's review history entries, each row showing a logo image and two lines of text.
 * onCreateViewHolder inflates the row layout and Holders binds its three views. onBindViewHolder
 * then fills them from the entry at the given position, loading the image through Glide. The list
 * passed in is used as is and only read.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.PlayerReviewBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class ReviewHistoryAdapter extends RecyclerView.Adapter<ReviewHistoryAdapter.Holders> {
    private List<PlayerReviewBean.ReviewHistory> data;
    private Context context;

    /**
     * A null list becomes an empty one so getItemCount returns 0 instead of failing. A non-null
     * list is stored by reference.
     */
    public ReviewHistoryAdapter(List<PlayerReviewBean.ReviewHistory> data, Context context) {
        if (data==null){
            this.data=new ArrayList<>();
        }else {
            this.data = data;
        }
        this.context = context;
    }

    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_review_history, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(final Holders holder, final int position) {
        // The name view shows the entry's value, and the description view shows its name.
        holder.tvTeamReviewHistoryName.setText(data.get(position).getValue());
        holder.tvTeamReviewHistoryDesc.setText(data.get(position).getName());

        Glide.with(context).load(data.get(position).getImage()).into( holder.ivTeamReviewHistoryLogo);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_team_review_history_logo)
        ImageView ivTeamReviewHistoryLogo;
        @BindView(R.id.tv_team_review_history_name)
        TextView tvTeamReviewHistoryName;
        @BindView(R.id.tv_team_review_history_desc)
        TextView tvTeamReviewHistoryDesc;

        View view;

        public Holders(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; a missing view id makes this call
            // throw.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
