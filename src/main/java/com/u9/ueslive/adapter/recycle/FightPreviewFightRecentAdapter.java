/*
 * Lists a team's recent matches, one row per TeamRecord. onBindViewHolder fills in date, match
 * name, the lteam's name and logo, and a result label coloured by the win code, and it sets a
 * click on the row that opens FightDetailActivity for that match. Holders gets its views through
 * ButterKnife when onCreateViewHolder inflates the row.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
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
import com.u9.ueslive.activity.FightDetailActivity;
import com.u9.ueslive.bean.FightPreviewBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FightPreviewFightRecentAdapter extends RecyclerView.Adapter<FightPreviewFightRecentAdapter.Holders> {
    private List<FightPreviewBean.TeamRecord> data;
    private Context context;


    /**
     * A null list becomes an empty list, so getItemCount returns 0 and no row is bound.
     */
    public FightPreviewFightRecentAdapter(List<FightPreviewBean.TeamRecord> data, Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fight_preview_recent, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        holder.tvFightPreviewItemRecentTime.setText(data.get(position).getFormat_start_date());
        holder.tvFightPreviewItemRecentMatchName.setText(data.get(position).getMatch_name());
        // Only a non-null lteam sets the name and logo; otherwise those two views are not touched
        // on this bind.
        if (data.get(position).getLteam() != null){
            holder.tvFightPreviewItemRecentName.setText(data.get(position).getLteam().getTeam_name());
            Glide.with(context).load(data.get(position).getLteam().getImage()).into(holder.ivFightPreviewItemRecentLogo);
        }
        // Comparing from the literal keeps a null win code from throwing. "0" shows 平 and "1"
        // shows 胜, each with its own colour.
        if ("0".equals(data.get(position).getWin())){
            holder.tvFightPreviewItemRecentWin.setText("平");
            holder.tvFightPreviewItemRecentWin.setTextColor(Color.parseColor("#4492ff"));
        }else if ("1".equals(data.get(position).getWin())){
            holder.tvFightPreviewItemRecentWin.setText("胜");
            holder.tvFightPreviewItemRecentWin.setTextColor(Color.parseColor("#ff3300"));
        }else {
            holder.tvFightPreviewItemRecentWin.setText("负");
            holder.tvFightPreviewItemRecentWin.setTextColor(Color.parseColor("#333333"));
        }
        // Each bind replaces the row's listener; a click passes this record's game id and id to
        // FightDetailActivity.createAct along with the adapter's context.
        holder.view.setOnClickListener(view -> {
            FightDetailActivity.createAct(context,data.get(position).getGame_id(),data.get(position).getId());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The view field keeps the whole row so that onBindViewHolder can attach the click listener to
     * it.
     */
    static class Holders extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tv_fight_preview_item_recent_time)
        TextView tvFightPreviewItemRecentTime;
        @BindView(R.id.tv_fight_preview_item_recent_match_name)
        TextView tvFightPreviewItemRecentMatchName;
        @BindView(R.id.tv_fight_preview_item_recent_win)
        TextView tvFightPreviewItemRecentWin;
        @BindView(R.id.iv_fight_preview_item_recent_logo)
        ImageView ivFightPreviewItemRecentLogo;
        @BindView(R.id.tv_fight_preview_item_recent_name)
        TextView tvFightPreviewItemRecentName;


        public Holders(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
