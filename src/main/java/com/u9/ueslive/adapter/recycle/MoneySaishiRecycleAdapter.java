/*
 * Fills a ranked list of prize-money rows, each showing a rank badge, a bonus amount and a
 * horizontal nested list of team images. onCreateViewHolder inflates the row layout and binds its
 * views through Holders. onBindViewHolder then picks the badge colors from the rank string and
 * builds a new MoneyImageShowAdapter for that row's teams. The caller's list is kept as the same
 * object, so changes the caller makes to it are read on the next bind.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.SaishiMoneyBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class MoneySaishiRecycleAdapter extends RecyclerView.Adapter<MoneySaishiRecycleAdapter.Holders> {

    private List<SaishiMoneyBean> data;
    private Context context;

    /**
     * A null list becomes an empty one so that getItemCount and binding never dereference null;
     * otherwise the caller's list is used without copying.
     */
    public MoneySaishiRecycleAdapter(List<SaishiMoneyBean> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }


    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_money_saishi, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(Holders holders, int position) {
        // Ranks are compared as exact strings, so only "1" through "4" get their own background
        // with white text. Any other value, such as null or " 1", falls to #eaeaea with #6d6d6d
        // text. Every branch sets both colors, because a recycled holder still carries the colors
        // of its previous row.
        if ("1".equals(data.get(position).getRanking())) {
            holders.stvMoneyRank.setBackground(getDrawable(Color.parseColor("#ffbf33")));
            holders.stvMoneyRank.setTextColor(Color.parseColor("#ffffff"));
        } else if ("2".equals(data.get(position).getRanking())) {
            holders.stvMoneyRank.setBackground(getDrawable(Color.parseColor("#90a4c4")));
            holders.stvMoneyRank.setTextColor(Color.parseColor("#ffffff"));
        } else if ("3".equals(data.get(position).getRanking())) {
            holders.stvMoneyRank.setBackground(getDrawable(Color.parseColor("#c1a888")));
            holders.stvMoneyRank.setTextColor(Color.parseColor("#ffffff"));
        } else if ("4".equals(data.get(position).getRanking())) {
            holders.stvMoneyRank.setBackground(getDrawable(Color.parseColor("#a8a9a9")));
            holders.stvMoneyRank.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holders.stvMoneyRank.setBackground(getDrawable(Color.parseColor("#eaeaea")));
            holders.stvMoneyRank.setTextColor(Color.parseColor("#6d6d6d"));
        }
        // The badge label and the badge color come from the same rank value.
        holders.stvMoneyRank.setText(data.get(position).getRanking());
        holders.tvMoneyMoney.setText(data.get(position).getBonus());
        MoneyImageShowAdapter adapter;
        // A fresh nested adapter and layout manager are made on every bind, replacing whatever the
        // recycled holder's inner list showed before.
        adapter = new MoneyImageShowAdapter(data.get(position).getTeam(), context);
        holders.rvMoneyTeams.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the team images out side by side in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holders.rvMoneyTeams.setLayoutManager(linearLayoutManager);

    }

    // Rounded rectangle background for the rank badge
    private GradientDrawable getDrawable(int color){

        // Each call builds a new drawable, so no two badges share one mutable drawable.
        // GradientDrawable takes the corner radius of 22 in pixels, not dp.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(22);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the matching
     * binding class, so these ids must agree with both the layout and that class.
     */
    static class Holders extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.stv_money_rank)
        TextView stvMoneyRank;
        @BindView(R.id.tv_money_money)
        TextView tvMoneyMoney;
        @BindView(R.id.rv_money_teams)
        RecyclerView rvMoneyTeams;

        public Holders(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
