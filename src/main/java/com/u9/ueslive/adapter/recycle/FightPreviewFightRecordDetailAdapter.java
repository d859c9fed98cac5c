/*
 * Lists past matches from TeamRecord items: each row shows the date, the match name, and both team
 * names and scores, with the higher score highlighted. Tapping a row opens FightDetailActivity
 * through createAct, passing the record's game id and id. Holders binds the six text views through
 * ButterKnife and also keeps the whole item view for the click listener.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.activity.FightDetailActivity;
import com.u9.ueslive.bean.FightPreviewBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FightPreviewFightRecordDetailAdapter extends RecyclerView.Adapter<FightPreviewFightRecordDetailAdapter.Holders> {
    /**
     * Backing list, kept as passed in; null is replaced by an empty list so getItemCount returns
     * 0.
     */
    private List<FightPreviewBean.TeamRecord> data;
    /**
     * Used only to launch the detail screen; inflation uses the parent's context instead.
     */
    private Context context;

    public FightPreviewFightRecordDetailAdapter(List<FightPreviewBean.TeamRecord> data, Context context) {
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
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fight_preview_team_record_detail, parent, false);
        return new Holders(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        holders.tvFightPreviewItemTeamDetailTime.setText(data.get(position).getFormat_start_date());
        holders.tvFightPreviewItemTeamDetailMatchName.setText(data.get(position).getMatch_name());
        // getaTeam() and getbTeam() are dereferenced directly, so each record needs both team
        // objects set.
        holders.tvFightPreviewItemTeamDetailAName.setText(data.get(position).getaTeam().getTeam_name());
        holders.tvFightPreviewItemTeamDetailBName.setText(data.get(position).getbTeam().getTeam_name());
        holders.tvFightPreviewItemTeamDetailAScore.setText(data.get(position).getaTeam_score());
        holders.tvFightPreviewItemTeamDetailBScore.setText(data.get(position).getbTeam_score());
        // Scores are compared as strings with String.compareTo, character by character, not as
        // numbers. For "3" vs "1" the result is positive, so A's score gets #ff3300 and B's gets
        // #333333; equal strings give both #333333. Each branch sets both colors, so a reused
        // holder does not keep an earlier highlight.
        if(data.get(position).getaTeam_score().compareTo(data.get(position).getbTeam_score())>0){
            holders.tvFightPreviewItemTeamDetailAScore.setTextColor(Color.parseColor("#ff3300"));
            holders.tvFightPreviewItemTeamDetailBScore.setTextColor(Color.parseColor("#333333"));
        }else  if(data.get(position).getaTeam_score().compareTo(data.get(position).getbTeam_score())<0){
            holders.tvFightPreviewItemTeamDetailAScore.setTextColor(Color.parseColor("#333333"));
            holders.tvFightPreviewItemTeamDetailBScore.setTextColor(Color.parseColor("#ff3300"));
        }else{
            holders.tvFightPreviewItemTeamDetailAScore.setTextColor(Color.parseColor("#333333"));
            holders.tvFightPreviewItemTeamDetailBScore.setTextColor(Color.parseColor("#333333"));
        }
        // The listener calls data.get(position) at tap time, using the position captured when this
        // row was bound.
        holders.v.setOnClickListener(view -> {
            FightDetailActivity.createAct(context,data.get(position).getGame_id(),data.get(position).getId());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fight_preview_item_team_detail_time)
        TextView tvFightPreviewItemTeamDetailTime;
        @BindView(R.id.tv_fight_preview_item_team_detail_match_name)
        TextView tvFightPreviewItemTeamDetailMatchName;
        @BindView(R.id.tv_fight_preview_item_team_detail_a_name)
        TextView tvFightPreviewItemTeamDetailAName;
        @BindView(R.id.tv_fight_preview_item_team_detail_a_score)
        TextView tvFightPreviewItemTeamDetailAScore;
        @BindView(R.id.tv_fight_preview_item_team_detail_b_score)
        TextView tvFightPreviewItemTeamDetailBScore;
        @BindView(R.id.tv_fight_preview_item_team_detail_b_name)
        TextView tvFightPreviewItemTeamDetailBName;
        /**
         * Root item view, kept so onBindViewHolder can attach the row click listener.
         */
        View v;

        public Holders(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.v = itemView;
        }
    }
}
