/*
 * Shows one item per FightPreviewDetailBean.PlayerDataDetail, each comparing side A with side B.
 * For every item four images, the player and hero of each side, are loaded through Glide with a
 * circle crop, the two value texts are set, and the two progress bars get the truncated width
 * values. Holders are created from one item layout and bound through ButterKnife, and each bind
 * reads all its data from the entry at the given position.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class FightDataPageDetailShujuAdapter extends RecyclerView.Adapter<FightDataPageDetailShujuAdapter.Holders> {

    /**
     * Never null after the constructor; the caller's list is kept, not copied, so the caller's
     * later changes to it change what is shown.
     */
    private List<FightPreviewDetailBean.PlayerDataDetail> data;
    private Context context;


    public FightDataPageDetailShujuAdapter(List<FightPreviewDetailBean.PlayerDataDetail> data, Context context) {
        // A null list becomes an empty one, so the adapter shows no items instead of failing in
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
        // Only one item layout is used, so viewType plays no part.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fight_data_page_detail_shuju, parent, false);
        Holders holders = new Holders(view);
        return holders;
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        // Four separate Glide requests are made per bind, all with the same circle crop; each goes
        // into its own ImageView, so the avatar and hero of a side load independently.
        Glide.with(context).load(data.get(position).getA_player()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailShujuAvatarA);
        Glide.with(context).load(data.get(position).getB_player()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailShujuAvatarB);
        Glide.with(context).load(data.get(position).getA_hero()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailShujuHeroA);
        Glide.with(context).load(data.get(position).getB_hero()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into(holder.ivFightDataPageDetailShujuHeroB);
        holder.tvFightDataPageDetailShujuA.setText(data.get(position).getA_value());
        holder.tvFightDataPageDetailShujuB.setText(data.get(position).getB_value());
        // The int cast drops any fractional part, for example 42.9 becomes 42, and ProgressBar
        // clamps the result to the bar's own range.
        holder.pbFightDataPageDetailShujuA.setProgress((int) data.get(position).getA_width());
        holder.pbFightDataPageDetailShujuB.setProgress((int) data.get(position).getB_width());

    }

    @Override
    public int getItemCount() {
        // One item per list entry, so every position passed to onBindViewHolder is a valid index
        // into data.
        return data.size();
    }

    /**
     * Holds the eight views of one item; the A and B fields pair up as the two sides that
     * onBindViewHolder fills from the same entry.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fight_data_page_detail_shuju_avatar_a)
        ImageView ivFightDataPageDetailShujuAvatarA;
        @BindView(R.id.iv_fight_data_page_detail_shuju_hero_a)
        ImageView ivFightDataPageDetailShujuHeroA;
        @BindView(R.id.tv_fight_data_page_detail_shuju_a)
        TextView tvFightDataPageDetailShujuA;
        @BindView(R.id.iv_fight_data_page_detail_shuju_avatar_b)
        ImageView ivFightDataPageDetailShujuAvatarB;
        @BindView(R.id.iv_fight_data_page_detail_shuju_hero_b)
        ImageView ivFightDataPageDetailShujuHeroB;
        @BindView(R.id.tv_fight_data_page_detail_shuju_b)
        TextView tvFightDataPageDetailShujuB;
        @BindView(R.id.pb_fight_data_page_detail_shuju_a)
        ProgressBar pbFightDataPageDetailShujuA;
        @BindView(R.id.pb_fight_data_page_detail_shuju_b)
        ProgressBar pbFightDataPageDetailShujuB;
        View view;

        public Holders(View itemView) {
            super(itemView);
            // Must run before any bind, since it fills all eight annotated fields from itemView or
            // fails if one is missing.
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
