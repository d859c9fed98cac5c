/*
 * Fills a RecyclerView with a team's players, one row per entry in the list passed in. Each row
 * shows the player's name, an optional position label and a circle-cropped portrait, and tapping
 * it opens the player's detail screen. onCreateViewHolder inflates a row and Holders binds its
 * three child views. onBindViewHolder then reads the player at the given index and sets those
 * views. getItemCount sizes the list from the same backing list.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.text.TextUtils;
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
import com.u9.ueslive.activity.PlayerDetailsActivity;
import com.u9.ueslive.bean.SaishiTeamBaseDataBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class TeamShujuPlayerRecycleAdapter extends RecyclerView.Adapter<TeamShujuPlayerRecycleAdapter.Holders> {

    private List<SaishiTeamBaseDataBean.Player> data;
    private Context context;

    public TeamShujuPlayerRecycleAdapter(List<SaishiTeamBaseDataBean.Player> data, Context context) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null. Otherwise the caller's list is kept by reference, so later changes to it show up
        // once the adapter is notified.
        if(data == null){
            this.data = new ArrayList<>();
        }else{
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_shuju_player_list,parent,false);
        return new Holders(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {

        holder.tvTeamShujuPlayerName.setText(data.get(position).getName());
        // Rows with null or empty position text hide the label with GONE, so it takes no space.
        // The else branch sets VISIBLE again because a recycled holder may still be GONE from an
        // earlier row.
        if(TextUtils.isEmpty(data.get(position).getPosition())){
            holder.tvTeamShujuPlayerNum.setVisibility(View.GONE);
        }else{
            holder.tvTeamShujuPlayerNum.setVisibility(View.VISIBLE);
            holder.tvTeamShujuPlayerNum.setText(data.get(position).getPosition());
        }
        // player_img wins when it is non-empty, and image is the fallback otherwise. Both loads go
        // through a CircleCrop transform, so the portrait is round either way.
        if(TextUtils.isEmpty(data.get(position).getPlayer_img())){
            Glide.with(context)
                    .load(data.get(position).getImage())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.ivTeamShujuPlayerLogo);
        }else{
            Glide.with(context)
                    .load(data.get(position).getPlayer_img())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.ivTeamShujuPlayerLogo);
        }
        // The tap opens the detail screen for the id of the player bound at this position, using
        // the adapter's context.
        holder.view.setOnClickListener(view -> PlayerDetailsActivity.createAct(context,data.get(position).getId()));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder{

        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.iv_team_shuju_player_logo)
        ImageView ivTeamShujuPlayerLogo;
        @BindView(R.id.tv_team_shuju_player_name)
        TextView tvTeamShujuPlayerName;
        @BindView(R.id.tv_team_shuju_player_num)
        TextView tvTeamShujuPlayerNum;

    }

}
