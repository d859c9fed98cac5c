/*
 * Lists match search results, each row showing the match name and a circle-cropped image loaded
 * through Glide. Tapping a row opens SaishiDetailActivity for that match, passing its id and game
 * id. The list is held by reference, and a null list is treated as empty.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.SaishiDetailActivity;
import com.u9.ueslive.bean.SaishiListBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果，赛事的列表
 */
public class SaishiGridRecycleAdapter extends RecyclerView.Adapter<SaishiGridRecycleAdapter.Holders> {

    private List<SaishiListBean> data;
    /**
     * Used both for Glide requests and as the starting context for the detail screen.
     */
    private Context context;

    public SaishiGridRecycleAdapter(List<SaishiListBean> data, Context context) {
        if(data == null){
            this.data = new ArrayList<>();
        }else {
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public SaishiGridRecycleAdapter.Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_saishi, parent, false);
        return new SaishiGridRecycleAdapter.Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        holders.tvSearchResultSaishiTeam.setText(data.get(position).getMatch_name());
        // CircleCrop crops the loaded bitmap to a circle before it is set on the ImageView.
        Glide.with(context).load(data.get(position).getImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivSearchResultSaishiImage);

        // Reads the bean at the bound position when the tap happens, not when the row is bound.
        holders.view.setOnClickListener(view ->{
            //赛事详情Activity传值需要 赛事Id/游戏ID
            SaishiDetailActivity.create(context,data.get(position).getId(),data.get(position).getGame_id());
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
        @BindView(R.id.iv_search_result_saishi_image) ImageView ivSearchResultSaishiImage;
        @BindView(R.id.tv_search_result_saishi_team) TextView tvSearchResultSaishiTeam;

        public Holders(@NonNull View view) {
            super(view);
            this.view = view;
            //初始化Butterknife
            ButterKnife.bind(this,view);
        }
    }
}
