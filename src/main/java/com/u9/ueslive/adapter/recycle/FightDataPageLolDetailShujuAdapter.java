/*
 * Shows one comparison line per statistic for two sides: A's value, the statistic's name in the
 * middle, B's value, and one progress bar per side. The constructor stores the list,
 * onCreateViewHolder inflates a row, Holders fills its fields through ButterKnife, and
 * onBindViewHolder copies one LolDataDetail into those views.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.FightDataLolBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FightDataPageLolDetailShujuAdapter extends RecyclerView.Adapter<FightDataPageLolDetailShujuAdapter.Holders> {
    private List<FightDataLolBean.LolDataDetail> data;
    private Context context;

    /**
     * A null list becomes an empty one, so the screen shows no rows instead of failing in
     * getItemCount.
     */
    public FightDataPageLolDetailShujuAdapter(List<FightDataLolBean.LolDataDetail> data, Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fight_data_page_lol_detail_shuju, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        // The values go in as text; the middle label carries the statistic's name.
        holder.tvFightDataPageDetailLolValueA.setText(data.get(position).getA_value());
        holder.tvFightDataPageDetailLolValueB.setText(data.get(position).getB_value());
        holder.tvFightDataPageDetailLolValueMiddle.setText(data.get(position).getName());

        // A bar's fill comes from the width field rather than from the displayed value; any
        // fraction is dropped by the cast (62.8 becomes 62), and ProgressBar clamps results
        // outside 0 to its max.
        holder.pbFightDataPageDetailLolShujuA.setProgress((int) data.get(position).getA_width());
        holder.pbFightDataPageDetailLolShujuB.setProgress((int) data.get(position).getB_width());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views so that binding does not search the tree again.
     */
    static class Holders extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tv_fight_data_page_detail_lol_value_a)
        TextView tvFightDataPageDetailLolValueA;
        @BindView(R.id.tv_fight_data_page_detail_lol_value_middle)
        TextView tvFightDataPageDetailLolValueMiddle;
        @BindView(R.id.tv_fight_data_page_detail_lol_value_b)
        TextView tvFightDataPageDetailLolValueB;
        @BindView(R.id.pb_fight_data_page_detail_lol_shuju_a)
        ProgressBar pbFightDataPageDetailLolShujuA;
        @BindView(R.id.pb_fight_data_page_detail_lol_shuju_b)
        ProgressBar pbFightDataPageDetailLolShujuB;


        public Holders(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
