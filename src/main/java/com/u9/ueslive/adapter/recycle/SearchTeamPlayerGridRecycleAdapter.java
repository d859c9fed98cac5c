/*
 * Shows search hits for teams or players as grid cells with a circle-cropped image and a name, and
 * opens the team or player detail screen on tap. The constructor used fixes which list is shown:
 * the team constructor sets type 1 and the player constructor sets type 2. getItemCount and
 * onBindViewHolder both branch on that type to read the matching list.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.PlayerDetailsActivity;
import com.u9.ueslive.activity.TeamDetailActivity;
import com.u9.ueslive.bean.SaishiTeamBaseDataBean;
import com.u9.ueslive.bean.ZhanduiBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 相关选手 相关战队
 */
public class SearchTeamPlayerGridRecycleAdapter extends RecyclerView.Adapter<SearchTeamPlayerGridRecycleAdapter.Holders> {
      /**
       * Team list, used only in type 1; it stays null in player mode.
       */
      private List<ZhanduiBean> data;
      private Context context;
     public SearchTeamPlayerGridRecycleAdapter(List<ZhanduiBean> data, Context context) {
         // A null list becomes empty, giving zero cells.
         if (data==null){
            this.data = new ArrayList<>();
         }else {
             this.data = data;
         }
         this.context=context;
         type=1;
     }
     /**
      * Player list, used only in type 2; it stays null in team mode.
      */
     private List<SaishiTeamBaseDataBean.Player> players;
     public SearchTeamPlayerGridRecycleAdapter(Context context, List<SaishiTeamBaseDataBean.Player> players) {
         if (players == null) {
             this.players = new ArrayList<>();
          } else {
             this.players = players;
         }
         this.context = context;
         type=2;
    }
    /**
     * The initializer runs before either constructor body, so the constructor's 1 or 2 replaces
     * this 0.
     */
    private int type = 0;
    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_team_player, parent, false);
          return new Holders(view);
     }

    @Override
    public void onBindViewHolder(Holders holders, final int position) {
        // Team cells show the team name and image and open TeamDetailActivity with the team's id.
        if (type==1){
            holders.tvSearchResultSaishiTeam.setText(data.get(position).getTeam_name());
            Glide.with(context).load(data.get(position).getImage())
           .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                  .into(holders.ivSearchResultSaishiImage);
            holders.view.setOnClickListener(view -> TeamDetailActivity.create(context,data.get(position).getId()));
       } else {
             // Any type other than 1 is handled as player mode, reading the player's name, image
             // and id.
             holders.tvSearchResultSaishiTeam.setText(players.get(position).getPlayer_name());
            Glide.with(context).load(players.get(position).getImage())
             .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                  .into(holders.ivSearchResultSaishiImage);
              holders.view.setOnClickListener(view -> PlayerDetailsActivity.createAct(context, players.get(position).getId()));
          }
     }

    @Override
    public int getItemCount() {
        // Counts only the list for the current mode, so the unused null list is never read.
        if (type==1){
            return data.size();
        }else {
            return players.size();
        }
     }

     static class Holders extends RecyclerView.ViewHolder {
         @BindView(R.id.iv_search_result_saishi_image)
         ImageView ivSearchResultSaishiImage;
         @BindView(R.id.tv_search_result_saishi_team)
         TextView tvSearchResultSaishiTeam;
         View view;

         public Holders(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
         }
    }
}
