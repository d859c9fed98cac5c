/*
 * Shows a ranked team list from DPCListBean entries, each row with a collapsible area that lists
 * the team's players and up to two match results. onBindViewHolder fills the summary from the
 * bean. Only when the bean's expand value is 1.0 does it build a horizontal
 * DPCPlayerRecycleAdapter for the players and fill the match rows; otherwise the area is hidden.
 * Tapping the more area flips that value on the bean and calls notifyDataSetChanged. The open or
 * closed state therefore lives in the data list, not in the holders, and survives view recycling.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.DPCListBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class DPCParentFirstAdapter extends RecyclerView.Adapter<DPCParentFirstAdapter.Holders> {
    /**
     * Held by reference. The expand toggle writes into these beans, so the caller's list records
     * which rows are open.
     */
    private List<DPCListBean> data;
    private Context context;

    public DPCParentFirstAdapter(List<DPCListBean> data, Context context) {
        // A null list is replaced by an empty one, so getItemCount returns 0.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dpc_recycle, parent, false);
        return new Holders(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final Holders holders, final int position) {
        holders.tvDpcItemParentRank.setText(data.get(position).getRank());
        holders.tvDpcItemParentTeam.setText(data.get(position).getTeam_name());
        // Appending an empty string turns the numeric integral into text, so setText receives a
        // CharSequence and does not treat the number as a resource id.
        holders.tvDpcItemParentSocre.setText(data.get(position).getIntegral() + "");
        // The score_p icon shows when the integral is below the match-count value. For example, 5
        // against 8 shows it, while 8 against 8 hides it.
        if (data.get(position).getIntegral() < data.get(position).getIntegral_match_count()) {
            holders.ivDpcItemParentScoreP.setVisibility(View.VISIBLE);
        } else {
            holders.ivDpcItemParentScoreP.setVisibility(View.GONE);
        }
        Glide.with(context).load(data.get(position).getImage()).into(holders.ivDpcItemParentTeam);
        Glide.with(context).load(data.get(position).getNational_flag()).into(holders.ivDpcItemParentFlag);

        // This is an exact comparison, so only a bean whose expand value is exactly 1.0 opens. The
        // toggle below only ever writes 1.0 or 0.0.
        if (data.get(position).getExpand() == 1.0) {
            holders.linearDpcExpandAll.setVisibility(View.VISIBLE);
            holders.ivDpcItemParentMore.setImageResource(R.mipmap.ico_s_shouqi_down);
            // Each bind of an open row creates a new player adapter and a new horizontal layout
            // manager. Rebinding after a toggle therefore rebuilds the nested list from the bean's
            // current player list.
            DPCPlayerRecycleAdapter adapter = new DPCPlayerRecycleAdapter(data.get(position).getPlayer(), context);
            holders.rvDpcItemPlayers.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holders.rvDpcItemPlayers.setLayoutManager(manager);
            // The match list decides how many rows show. Null or empty hides the match block. One
            // entry shows only the first row. Two or more fill both rows from entries 0 and 1, and
            // later entries are not shown.
            if (data.get(position).getMatch() == null || data.get(position).getMatch().isEmpty()) {
                holders.linearDpcExpand0.setVisibility(View.GONE);
            } else if (data.get(position).getMatch().size() == 1) {
                holders.linearDpcExpand0.setVisibility(View.VISIBLE);
                holders.linearDpcExpand1.setVisibility(View.GONE);
                holders.tvDpcItemChildTeam1.setText(data.get(position).getMatch().get(0).getMatch_name());
                // The ranking is wrapped as "第" + ranking + "名", so a ranking of 3 shows 第3名.
                holders.tvDpcItemChildRank1.setText("第" + data.get(position).getMatch().get(0).getRanking() + "名");
                holders.tvDpcItemChildScore1.setText(data.get(position).getMatch().get(0).getIntegral());
                Glide.with(context).load(data.get(position).getMatch().get(0).getLogo()).into(holders.ivDpcItemChildTeam1);
            } else {
                holders.linearDpcExpand0.setVisibility(View.VISIBLE);
                holders.linearDpcExpand1.setVisibility(View.VISIBLE);
                holders.tvDpcItemChildTeam1.setText(data.get(position).getMatch().get(0).getMatch_name());
                holders.tvDpcItemChildTeam2.setText(data.get(position).getMatch().get(1).getMatch_name());
                holders.tvDpcItemChildRank1.setText("第" + data.get(position).getMatch().get(0).getRanking() + "名");
                holders.tvDpcItemChildRank2.setText("第" + data.get(position).getMatch().get(1).getRanking() + "名");
                holders.tvDpcItemChildScore1.setText(data.get(position).getMatch().get(0).getIntegral());
                holders.tvDpcItemChildScore2.setText(data.get(position).getMatch().get(1).getIntegral());
                Glide.with(context).load(data.get(position).getMatch().get(0).getLogo()).into(holders.ivDpcItemChildTeam1);
                Glide.with(context).load(data.get(position).getMatch().get(1).getLogo()).into(holders.ivDpcItemChildTeam2);
            }
        } else {
            // A collapsed row only swaps the arrow icon and hides the area. The nested list and
            // match views keep whatever a previous bind left in them, hidden.
            holders.ivDpcItemParentMore.setImageResource(R.mipmap.ico_s_shouqi_up);
            holders.linearDpcExpandAll.setVisibility(View.GONE);
        }
        // Toggles this row between expanded and collapsed
        holders.relativeDpcItemParentMore.setOnClickListener(view -> {
            // The click reads the bean at the position captured when this row was bound. Any
            // expand value other than 1.0 counts as closed and is set to 1.0.
            if (data.get(position).getExpand() == 1.0) {
                data.get(position).setExpand(0.0);
            } else {
                data.get(position).setExpand(1.0);
            }
            // notifyDataSetChanged rebinds every visible row, so onBindViewHolder runs again for
            // this one and applies the new expand state.
            notifyDataSetChanged();
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Row holder. ButterKnife.bind fills the annotated fields through the matching ViewBinding
     * class, and the unannotated view field is set separately. The order of the two statements in
     * the constructor therefore does not matter.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dpc_item_parent_rank)
        TextView tvDpcItemParentRank;
        @BindView(R.id.iv_dpc_item_parent_team)
        ImageView ivDpcItemParentTeam;
        @BindView(R.id.tv_dpc_item_parent_team)
        TextView tvDpcItemParentTeam;
        @BindView(R.id.iv_dpc_item_parent_flag)
        ImageView ivDpcItemParentFlag;
        @BindView(R.id.tv_dpc_item_parent_socre)
        TextView tvDpcItemParentSocre;
        @BindView(R.id.iv_dpc_item_parent_score_p)
        ImageView ivDpcItemParentScoreP;
        @BindView(R.id.iv_dpc_item_parent_more)
        ImageView ivDpcItemParentMore;
        @BindView(R.id.relative_dpc_item_parent_more)
        RelativeLayout relativeDpcItemParentMore;
        @BindView(R.id.rv_dpc_item_players)
        RecyclerView rvDpcItemPlayers;
        @BindView(R.id.iv_dpc_item_child_team1)
        ImageView ivDpcItemChildTeam1;
        @BindView(R.id.tv_dpc_item_child_team1)
        TextView tvDpcItemChildTeam1;
        @BindView(R.id.tv_dpc_item_child_rank1)
        TextView tvDpcItemChildRank1;
        @BindView(R.id.tv_dpc_item_child_score1)
        TextView tvDpcItemChildScore1;
        @BindView(R.id.iv_dpc_item_child_team2)
        ImageView ivDpcItemChildTeam2;
        @BindView(R.id.tv_dpc_item_child_team2)
        TextView tvDpcItemChildTeam2;
        @BindView(R.id.tv_dpc_item_child_rank2)
        TextView tvDpcItemChildRank2;
        @BindView(R.id.tv_dpc_item_child_score2)
        TextView tvDpcItemChildScore2;
        @BindView(R.id.linear_dpc_expand_1)
        LinearLayout linearDpcExpand1;
        @BindView(R.id.linear_dpc_expand_0)
        LinearLayout linearDpcExpand0;
        @BindView(R.id.linear_dpc_expand_all)
        LinearLayout linearDpcExpandAll;
        View view;

        public Holders(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
