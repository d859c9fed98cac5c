/*
 * Lists one row per player pairing on the match equipment screen, each row with an A side and a B
 * side. onCreateViewHolder inflates the row layout; Holders fills its view fields through
 * ButterKnife; onBindViewHolder then uses Glide to load avatars, heroes and two single items for
 * each side, and gives each side's nested RecyclerView its own FightDataPageBanAdapter on a
 * three-column grid. getItemCount and onBindViewHolder read the same list that the constructor
 * stores.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.FightPreviewDetailBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FightDataPageDetailZhuangbeiAdapter extends RecyclerView.Adapter<FightDataPageDetailZhuangbeiAdapter.Holders> {
    /**
     * Never null after construction, so getItemCount and onBindViewHolder need no null check.
     */
    private List<FightPreviewDetailBean.PlayerDataDetail> data;
    private Context context;
    private int type = 0;

    /**
     * A null list becomes an empty one, giving zero rows; any other list is kept by reference and
     * not copied, so later changes to it are seen by the adapter.
     */
    public FightDataPageDetailZhuangbeiAdapter(List<FightPreviewDetailBean.PlayerDataDetail> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public FightDataPageDetailZhuangbeiAdapter.Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving it
        // to RecyclerView to attach the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fight_data_page_detail_zhuangbei, parent, false);
        return new FightDataPageDetailZhuangbeiAdapter.Holders(view);
    }

    /**
     * Every image and both nested lists are set again on each bind, so a recycled holder shows
     * nothing left over from its previous row.
     */
    @Override
    public void onBindViewHolder(@NonNull FightDataPageDetailZhuangbeiAdapter.Holders holder, int position) {
        // Glide.with(context) ties each load to the lifecycle of the given context, and CircleCrop
        // shows the image as a circle.
        Glide.with(context).load(data.get(position).getA_player()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailZhuangbeiAvatarA);
        Glide.with(context).load(data.get(position).getB_player()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailZhuangbeiAvatarB);
        Glide.with(context).load(data.get(position).getA_hero()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailZhuangbeiHeroA);
        Glide.with(context).load(data.get(position).getB_hero()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailZhuangbeiHeroB);

        Glide.with(context).load(data.get(position).getA_item_1()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailZhuangbeiAItem1);
        // The second item on each side loads without the circle crop, unlike the first item, so it
        // keeps the image's own shape.
        Glide.with(context).load(data.get(position).getA_item_2()).into(holder.ivFightDataPageDetailZhuangbeiAItem2);
        Glide.with(context).load(data.get(position).getB_item_1()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailZhuangbeiBItem1);
        Glide.with(context).load(data.get(position).getB_item_2()).into(holder.ivFightDataPageDetailZhuangbeiBItem2);

        // A new nested adapter is built on every bind from this row's A_items list; the value 2 is
        // passed through as given.
        FightDataPageBanAdapter adapterA = new FightDataPageBanAdapter(data.get(position).getA_items(), context, 2);
        holder.rvFightDataPageDetailZhuangbeiA.setAdapter(adapterA);
        // Three columns means that, for example, seven items take three rows: 3, 3 and 1.
        holder.rvFightDataPageDetailZhuangbeiA.setLayoutManager(new GridLayoutManager(context, 3));

        FightDataPageBanAdapter adapterB = new FightDataPageBanAdapter(data.get(position).getB_items(), context, 2);
        holder.rvFightDataPageDetailZhuangbeiB.setAdapter(adapterB);
        holder.rvFightDataPageDetailZhuangbeiB.setLayoutManager(new GridLayoutManager(context, 3));

    }

    /**
     * Matches the stored list, which is zero when the constructor received null.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views so that binding does not search the tree again.
     */
    static class Holders extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.iv_fight_data_page_detail_zhuangbei_avatar_a)
        ImageView ivFightDataPageDetailZhuangbeiAvatarA;
        @BindView(R.id.iv_fight_data_page_detail_zhuangbei_hero_a)
        ImageView ivFightDataPageDetailZhuangbeiHeroA;
        @BindView(R.id.rv_fight_data_page_detail_zhuangbei_a)
        RecyclerView rvFightDataPageDetailZhuangbeiA;
        @BindView(R.id.iv_fight_data_page_detail_zhuangbei_a_item_1)
        ImageView ivFightDataPageDetailZhuangbeiAItem1;
        @BindView(R.id.iv_fight_data_page_detail_zhuangbei_a_item_2)
        ImageView ivFightDataPageDetailZhuangbeiAItem2;

        @BindView(R.id.iv_fight_data_page_detail_zhuangbei_avatar_b)
        ImageView ivFightDataPageDetailZhuangbeiAvatarB;
        @BindView(R.id.iv_fight_data_page_detail_zhuangbei_hero_b)
        ImageView ivFightDataPageDetailZhuangbeiHeroB;
        @BindView(R.id.rv_fight_data_page_detail_zhuangbei_b)
        RecyclerView rvFightDataPageDetailZhuangbeiB;
        @BindView(R.id.iv_fight_data_page_detail_zhuangbei_b_item_1)
        ImageView ivFightDataPageDetailZhuangbeiBItem1;
        @BindView(R.id.iv_fight_data_page_detail_zhuangbei_b_item_2)
        ImageView ivFightDataPageDetailZhuangbeiBItem2;


        public Holders(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field before the constructor returns, so onBindViewHolder can
            // use them directly.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
