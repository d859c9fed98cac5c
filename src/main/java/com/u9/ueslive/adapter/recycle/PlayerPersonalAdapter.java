/*
 * Lists the teams a player has belonged to, each row with team logo, team name and into_date, and
 * opens the team's detail screen when a row is tapped. onCreateViewHolder inflates a row and binds
 * its views. onBindViewHolder fills them from the list entry at the position and sets the click
 * listener.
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
import com.u9.ueslive.activity.TeamDetailActivity;
import com.u9.ueslive.bean.PlayerPersonBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerPersonalAdapter extends RecyclerView.Adapter<PlayerPersonalAdapter.Holders> {
    /**
     * Stored by reference, so the caller's later edits to this list are what later binds read.
     */
    private List<PlayerPersonBean> data;
    private Context context;

    public PlayerPersonalAdapter(List<PlayerPersonBean> data, Context context) {
        // Null input becomes an empty list, so the adapter shows zero rows instead of failing in
        // getItemCount.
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
        return new Holders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_personal_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        holder.tvPlayerPersonTeamName.setText(data.get(position).getTeam_name());
        holder.tvPlayerPersonTime.setText(data.get(position).getInto_date());
        Glide.with(context).load(data.get(position).getTeam_image()).into(holder.ivPlayerPersonTeamLogo);
        // The position is captured at bind time, and the team id is read from the list only when
        // the row is tapped.
        holder.view.setOnClickListener(view -> TeamDetailActivity.create(context, data.get(position).getTeam_id()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        /**
         * Row root; kept so the whole row can receive the click listener.
         */
        View view;
        @BindView(R.id.iv_player_person_team_logo)
        ImageView ivPlayerPersonTeamLogo;
        @BindView(R.id.tv_player_person_team_name)
        TextView tvPlayerPersonTeamName;
        @BindView(R.id.tv_player_person_time)
        TextView tvPlayerPersonTime;

        public Holders(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
