/*
 * Shows one row per FightData item comparing two sides: a middle label, each side's percentage
 * with a "%" suffix, and a bar made of two line segments with a middle marker. onBindViewHolder
 * reads the item's two percentage strings, parses them to ints and hands them to refreshLines.
 * refreshLines hides segments for zero values and otherwise sets the layout weight of segment a.
 * Holders binds the row views through ButterKnife when RecyclerView creates a row from
 * item_fight_preview_team_records.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.FightPreviewBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FightPreviewFightRecordAdapter extends RecyclerView.Adapter<FightPreviewFightRecordAdapter.Holders> {
    /**
     * Backing list, kept as passed in; a null argument is replaced by an empty list, which gives
     * an item count of zero.
     */
    private List<FightPreviewBean.FightData> data;
    private Context context;

    public FightPreviewFightRecordAdapter(List<FightPreviewBean.FightData> data, Context context) {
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
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fight_preview_team_records, parent, false);
        return new Holders(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        holders.tvFightPreviewItemTeamRecordsMiddle.setText(data.get(position).getTxt());
        holders.tvFightPreviewItemTeamRecordsA.setText(data.get(position).getPercent_a() + "%");
        holders.tvFightPreviewItemTeamRecordsB.setText(data.get(position).getPercent_b() + "%");
        // a starts at 0 so it has a value if the first parse throws, and then b is also set to 0
        // in the catch. If only the second parse throws, a keeps its value: "60" and "x" give
        // a=60, b=0.
        int a = 0;
        int b;
        try {
            a = Integer.parseInt(data.get(position).getPercent_a());
            b = Integer.parseInt(data.get(position).getPercent_b());
        } catch (Exception e) {
            e.printStackTrace();
            b = 0;
        }
        refreshLines(a, b, holders.vFightPreviewItemTeamRecordsLinea, holders.vFightPreviewItemTeamRecordsLineb, holders.ivFightPreviewItemTeamRecordsLineMiddle);
    }

    /**
     * Both zero returns at once with no visibility change. If percentb is 0, segment b and the
     * middle marker are hidden. Otherwise, if percenta is 0, segment a and the marker are hidden.
     * Only when both are nonzero are both segments and the marker shown and segment a given a new
     * weight.
     */
    private void refreshLines(int percenta, int percentb, View linea, View lineb, ImageView lineMiddle) {
        if (percenta == 0 && percentb == 0) {
            return;
        }
        if (percentb == 0) {
            lineb.setVisibility(View.GONE);
            lineMiddle.setVisibility(View.GONE);
            return;
        } else {
            lineb.setVisibility(View.VISIBLE);
            lineMiddle.setVisibility(View.VISIBLE);
        }
        if (percenta == 0) {
            linea.setVisibility(View.GONE);
            lineMiddle.setVisibility(View.GONE);
            return;
        } else {
            linea.setVisibility(View.VISIBLE);
            lineMiddle.setVisibility(View.VISIBLE);
        }
        // A width of 0 with a weight lets the LinearLayout parent size segment a from its weight;
        // lineb's params are not changed here.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        int weight1 = (percenta == 0 ? 1 : percenta);
        int weight2 = (percentb == 0 ? 1 : percentb);
        // Integer division happens before the result becomes the float weight: a=60, b=40 gives
        // 6000/40 = 150, and a=30, b=70 gives 3000/70 = 42.
        lp.weight = 100 * weight1 / weight2;
        linea.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Row holder; its fields stay null until ButterKnife.bind fills them in the constructor.
     */
    static class Holders extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_fight_preview_item_team_records_a)
        TextView tvFightPreviewItemTeamRecordsA;
        @BindView(R.id.tv_fight_preview_item_team_records_middle)
        TextView tvFightPreviewItemTeamRecordsMiddle;
        @BindView(R.id.tv_fight_preview_item_team_records_b)
        TextView tvFightPreviewItemTeamRecordsB;
        @BindView(R.id.v_fight_preview_item_team_records_linea)
        View vFightPreviewItemTeamRecordsLinea;
        @BindView(R.id.iv_fight_preview_item_team_records_line_middle)
        ImageView ivFightPreviewItemTeamRecordsLineMiddle;
        @BindView(R.id.v_fight_preview_item_team_records_lineb)
        View vFightPreviewItemTeamRecordsLineb;

        public Holders(@NonNull View itemView) {
            super(itemView);
            // Binds through the matching _ViewBinding class, which throws if any annotated id is
            // missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
