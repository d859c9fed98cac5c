/*
 * Lists a player's recent games with hero image, match name, start time, a kill/death/assist line
 * and a colored result label. Tapping a row opens the fight detail screen for that game and fight.
 * onCreateViewHolder inflates and binds one row view. onBindViewHolder fills it from the list
 * entry at the position.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.FightDetailActivity;
import com.u9.ueslive.bean.SaishiTeamBaseDataBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerRecentGamesAdapter extends RecyclerView.Adapter<PlayerRecentGamesAdapter.Holders> {
    /**
     * Shared with the caller, not copied; a null argument is replaced by an empty list.
     */
    private List<SaishiTeamBaseDataBean.HistoryInning> data;
    private Context context;

    public PlayerRecentGamesAdapter(List<SaishiTeamBaseDataBean.HistoryInning> data, Context context) {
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
        return new PlayerRecentGamesAdapter.Holders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_recent_games_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerRecentGamesAdapter.Holders holder, int position) {
        holder.tvPlayerRecentGamesMatchName.setText(data.get(position).getMatch_name());
        // The hero image is cropped to a circle before display.
        Glide.with(context).load(data.get(position).getHero_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivPlayerRecentGameAvatar);
        holder.tvPlayerRecentGamesTime.setText(data.get(position).getStart_time());
        // Joins the three counts with slashes. For example, kill 5, deaths 2 and assists 7 gives
        // "5/2/7", and a null value appears as the text "null".
        holder.tvPlayerRecentGamesKda.setText(data.get(position).getKill() + "/" + data.get(position).getDeaths() + "/" + data.get(position).getAssists());
        // Only the exact string "0" shows 负 in dark grey #333333. Any other value, including null,
        // shows 胜 in #ff3300. Both branches set the color, so a recycled row never keeps the
        // previous row's color.
        if ("0".equals(data.get(position).getWin())) {
            holder.tvPlayerRecentGamesWin.setText("负");
            holder.tvPlayerRecentGamesWin.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.tvPlayerRecentGamesWin.setText("胜");
            holder.tvPlayerRecentGamesWin.setTextColor(Color.parseColor("#ff3300"));
        }
        // Both ids are read from the list at tap time, using the position captured when this row
        // was bound.
        holder.view.setOnClickListener(view -> FightDetailActivity.createAct(context,data.get(position).getGame_id(),data.get(position).getFight_id()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tv_player_recent_games_match_name)
        TextView tvPlayerRecentGamesMatchName;
        @BindView(R.id.iv_player_recent_game_avatar)
        ImageView ivPlayerRecentGameAvatar;
        @BindView(R.id.tv_player_recent_games_time)
        TextView tvPlayerRecentGamesTime;
        @BindView(R.id.tv_player_recent_games_kda)
        TextView tvPlayerRecentGamesKda;
        @BindView(R.id.tv_player_recent_games_win)
        TextView tvPlayerRecentGamesWin;

        public Holders(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
