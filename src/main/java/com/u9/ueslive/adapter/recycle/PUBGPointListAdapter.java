/*
 * Shows a PUBG point table, one row per team with rank, team logo and name, kills, two
 * game-dependent columns and a total score. onCreateViewHolder inflates and binds a holder per row
 * view. onBindViewHolder refills it from the list entry at the position. The gameId given at
 * construction decides, for every row alike, which fields feed the fourth and fifth columns.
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
import com.u9.ueslive.bean.PUBGPointBean;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PUBGPointListAdapter extends RecyclerView.Adapter<PUBGPointListAdapter.Holders> {
    /**
     * Shared with the caller by reference; replaced by an empty list when null is passed.
     */
    private List<PUBGPointBean> data;
    private Context context;
    /**
     * Compared with the literal "19" on every bind; null or any other value takes the second
     * branch.
     */
    private String gameId;

    public PUBGPointListAdapter(List<PUBGPointBean> data, Context context, String gameId) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.gameId = gameId;
    }

    @NonNull
    @Override
    public PUBGPointListAdapter.Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PUBGPointListAdapter.Holders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pubg_recycle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PUBGPointListAdapter.Holders holder, int position) {
        // For "19" the two middle columns show kill score and rank score.
        if ("19".equals(gameId)) {
            holder.tvPubgItemParentAllDown.setText(data.get(position).getKill_score());
            holder.tvPubgItemParentSocre.setText(data.get(position).getRank_score());
        } else {
            holder.tvPubgItemParentAllDown.setText(data.get(position).getDown());
            // Otherwise the fourth column shows downs, and the fifth prefers rank_core, falling
            // back to damage when rank_core is null or empty. For example, rank_core "" and damage
            // "312" displays 312.
            if (TextUtils.isEmpty(data.get(position).getRank_core())){
                holder.tvPubgItemParentSocre.setText(data.get(position).getDamage());

            }else{
                holder.tvPubgItemParentSocre.setText(data.get(position).getRank_core());

            }
        }
        holder.tvPubgItemParentRank.setText(data.get(position).getRank());
        // Assumes each entry has a team; a null getTeam() throws here, before the logo is loaded.
        holder.tvPubgItemParentTeam.setText(data.get(position).getTeam().getTeam_name());
        holder.tvPubgItemParentKill.setText(data.get(position).getKill());
        // Glide ties the load to context, and a later load into the same recycled ImageView
        // replaces this one.
        Glide.with(context).load(data.get(position).getTeam().getImage()).into(holder.ivPubgItemParentTeam);
        holder.tvPubgItemParentAllScore.setText(data.get(position).getScore());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pubg_item_parent_rank)
        TextView tvPubgItemParentRank;
        @BindView(R.id.iv_pubg_item_parent_team)
        ImageView ivPubgItemParentTeam;
        @BindView(R.id.tv_pubg_item_parent_team)
        TextView tvPubgItemParentTeam;
        @BindView(R.id.tv_pubg_item_parent_kill)
        TextView tvPubgItemParentKill;
        @BindView(R.id.tv_pubg_item_parent_all_down)
        TextView tvPubgItemParentAllDown;
        @BindView(R.id.tv_pubg_item_parent_socre)
        TextView tvPubgItemParentSocre;
        @BindView(R.id.tv_pubg_item_parent_all_score)
        TextView tvPubgItemParentAllScore;
        View view;

        public Holders(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
