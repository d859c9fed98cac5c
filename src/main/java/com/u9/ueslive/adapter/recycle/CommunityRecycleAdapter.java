/*
 * Shows a list of NewsSocialBean posts in a RecyclerView, one row per list entry, and opens
 * SocialComActivity when a row is tapped. onCreateViewHolder inflates the
 * item_my_community_list_social layout and wraps it in a Holders, whose fields ButterKnife fills.
 * onBindViewHolder then copies the bean at that position into those fields and chooses a display
 * state from the bean's flag. The adapter reads the list it was given directly, so the item count
 * and the bound data always come from the same object.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.SocialComActivity;
import com.u9.ueslive.bean.NewsSocialBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityRecycleAdapter extends RecyclerView.Adapter<CommunityRecycleAdapter.Holders> {
    /**
     * Held by reference, not copied, so later changes to the caller's list are what getItemCount
     * and onBindViewHolder see.
     */
    private List<NewsSocialBean> datas;
    private Context context;

    public CommunityRecycleAdapter(List<NewsSocialBean> datas, Context context) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_community_list_social, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holders holders, final int position) {
        holders.tvItemMyCommunityContent.setText(datas.get(position).getTitle());
        holders.tvItemMyCommunityTime.setText(datas.get(position).getFriendlyDate());
        holders.tvItemMyCommunityZan.setText(datas.get(position).getTrue_like_num());
        holders.tvItemMyCommunityComments.setText(datas.get(position).getCommentNum());
        holders.tvItemMyComunityListDay.setText(datas.get(position).getDay());
        holders.tvItemMyComunityListMonth.setText(datas.get(position).getMouth());
        // The flag decides the row state. "0" shows the bars with grey text. "-1" hides the bars
        // and shows flag_text as the reason, also in grey. Anything else, null included because
        // equals is called on the literal, shows the bars with dark #333333 text. Each branch sets
        // both visibilities, which matters because a recycled holder keeps whatever state a
        // previous row left.
        if ("0".equals(datas.get(position).getFlag())) {
            holders.linearMyCommunitBars.setVisibility(View.VISIBLE);
            holders.tvItemMyCommunityReason.setVisibility(View.GONE);
            holders.tvItemMyCommunityContent.setTextColor(Color.parseColor("#999999"));
        } else if ("-1".equals(datas.get(position).getFlag())) {
            holders.linearMyCommunitBars.setVisibility(View.GONE);
            holders.tvItemMyCommunityReason.setVisibility(View.VISIBLE);
            holders.tvItemMyCommunityReason.setText(datas.get(position).getFlag_text());
            holders.tvItemMyCommunityContent.setTextColor(Color.parseColor("#999999"));
        } else {
            holders.linearMyCommunitBars.setVisibility(View.VISIBLE);
            holders.tvItemMyCommunityReason.setVisibility(View.GONE);
            holders.tvItemMyCommunityContent.setTextColor(Color.parseColor("#333333"));
        }
        // The like count, comment count and time are set again here. For the time field, the
        // getTxt value replaces the getFriendlyDate text set earlier, so getTxt is what the row
        // finally shows.
        holders.tvItemMyCommunityZan.setText(datas.get(position).getTrue_like_num());
        holders.tvItemMyCommunityComments.setText(datas.get(position).getCommentNum());
        holders.tvItemMyCommunityTime.setText(datas.get(position).getTxt());
        // Glide loads the game image asynchronously into the row's image view, using the adapter's
        // context.
        Glide.with(context).load(datas.get(position).getGameImage()).into(holders.ivItemMyCommunityGameImage);
        // The whole row view is the click target. The handler reads the list at the position
        // captured during this bind and passes that bean's id and channel id as the "id" and "cid"
        // extras.
        holders.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SocialComActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("cid", datas.get(position).getChannel_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Row holder. The annotated fields are filled by the matching ViewBinding class when the
     * constructor calls bind. The view field is set by hand and used as the row's click target.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_my_comunity_list_day)
        TextView tvItemMyComunityListDay;
        @BindView(R.id.tv_item_my_comunity_list_month)
        TextView tvItemMyComunityListMonth;
        @BindView(R.id.tv_item_my_community_content)
        TextView tvItemMyCommunityContent;
        @BindView(R.id.iv_item_my_community_game_image)
        ImageView ivItemMyCommunityGameImage;
        @BindView(R.id.tv_item_my_community_time)
        TextView tvItemMyCommunityTime;
        @BindView(R.id.iv_item_my_community_flag)
        ImageView ivItemMyCommunityFlag;
        @BindView(R.id.iv_item_my_community_zan)
        ImageView ivItemMyCommunityZan;
        @BindView(R.id.tv_item_my_community_zan)
        TextView tvItemMyCommunityZan;
        @BindView(R.id.iv_item_my_community_comments)
        ImageView ivItemMyCommunityComments;
        @BindView(R.id.tv_item_my_community_comments)
        TextView tvItemMyCommunityComments;
        @BindView(R.id.linear_my_communit_bars)
        LinearLayout linearMyCommunitBars;
        @BindView(R.id.tv_item_my_community_reason)
        TextView tvItemMyCommunityReason;
        View view;

        @BindView(R.id.v_community_line)
        View vCommunityLine;

        public Holders(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}
