/*
 * Fills a RecyclerView with one row per TeamHistoryPlayerBean, showing avatar, name, join date,
 * country and status, and opens the player's details screen when a row is tapped.
 * onCreateViewHolder inflates the row layout and wraps it in a Holders, whose fields ButterKnife
 * fills in. onBindViewHolder then copies the bean at the given position into those views. The list
 * passed in is kept by reference, so the item count follows its current size.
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
import com.u9.ueslive.activity.PlayerDetailsActivity;
import com.u9.ueslive.bean.TeamHistoryPlayerBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

//战队-历史队员
public class TeamHistoryPlayerAdapter extends RecyclerView.Adapter<TeamHistoryPlayerAdapter.Holders> {

    private List<TeamHistoryPlayerBean> data;
    private Context context;

    public TeamHistoryPlayerAdapter(List<TeamHistoryPlayerBean> data, Context context) {
        // A null list becomes an empty one, so getItemCount returns 0 rather than failing.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_history_player_list, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        // Glide loads the bean's image into the avatar asynchronously, using the context given to
        // the adapter rather than the parent view's context.
        Glide.with(context).load(data.get(position).getImage()).into(holders.ivTeamHistoryPlayerAvatar);
        holders.tvTeamHistoryPlayerName.setText(data.get(position).getName());
        holders.tvTeamHistoryPlayerTime.setText(data.get(position).getInto_date());
        holders.tvTeamHistoryPlayerCountry.setText(data.get(position).getCountry());
        holders.tvTeamHistoryPlayerStatus.setText(data.get(position).getStatus());
        // A status equal to the literal shown is drawn dark grey (#333333). Any other status,
        // including null, since equals on the literal then returns false, is drawn lighter grey
        // (#999999).
        if ("现役".equals(data.get(position).getStatus())) {
            holders.tvTeamHistoryPlayerStatus.setTextColor(Color.parseColor("#333333"));
        } else {
            holders.tvTeamHistoryPlayerStatus.setTextColor(Color.parseColor("#999999"));
        }

        holders.view.setOnClickListener(view -> PlayerDetailsActivity.createAct(context, data.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }


    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_team_history_player_avatar)
        ImageView ivTeamHistoryPlayerAvatar;
        @BindView(R.id.tv_team_history_player_name)
        TextView tvTeamHistoryPlayerName;
        @BindView(R.id.tv_team_history_player_time)
        TextView tvTeamHistoryPlayerTime;
        @BindView(R.id.tv_team_history_player_country)
        TextView tvTeamHistoryPlayerCountry;
        @BindView(R.id.tv_team_history_player_status)
        TextView tvTeamHistoryPlayerStatus;
        /**
         * Root view of the row, kept so that onBindViewHolder can attach the tap handler to the
         * whole row.
         */
        View view;

        public Holders(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
