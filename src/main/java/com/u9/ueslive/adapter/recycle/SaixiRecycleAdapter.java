/*
 * Shows a list of teams, each row with a logo loaded by Glide and the team name. A tap on a row
 * opens SaishiDetailActivity with that item's id and game id. A null list is replaced by an empty
 * one.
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
import com.u9.ueslive.activity.SaishiDetailActivity;
import com.u9.ueslive.bean.ZhanduiBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SaixiRecycleAdapter extends RecyclerView.Adapter<SaixiRecycleAdapter.Holders> {

    /**
     * Held by reference, so the caller's list is what getItemCount and binding read.
     */
    private List<ZhanduiBean> data;
    private Context context;

    public SaixiRecycleAdapter(List<ZhanduiBean> data, Context context) {
        if(data == null){
            this.data = new ArrayList<>();
        }else {
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saixi_recycle, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        // No transformation is applied here, unlike the circle-cropped images in the other
        // adapters.
        Glide.with(context).load(data.get(position).getImage()).into(holders.ivSaixiRecycleLogo);
        holders.tvSaixiTeamName.setText(data.get(position).getName());

        // Reads the bean at the bound position when the tap happens.
        holders.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到赛事详情Activity，传值需要 Id、游戏ID
                SaishiDetailActivity.create(context,data.get(position).getId(),data.get(position).getGameId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 继承ViewHolder
     */
    static class Holders extends RecyclerView.ViewHolder{
        View view;

        //Butterknife
        @BindView(R.id.iv_saixi_recycle_logo) ImageView ivSaixiRecycleLogo;
        @BindView(R.id.tv_saixi_team_name) TextView tvSaixiTeamName;

        /**
         * Keeps the root view for the click listener, then binds the logo and name fields.
         */
        public Holders(@NonNull View view) {
            super(view);
            this.view = view;
            //初始化Butterknife
            ButterKnife.bind(this,view);
        }
    }
}
