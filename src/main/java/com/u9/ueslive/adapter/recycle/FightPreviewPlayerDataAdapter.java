/*
 * Fills a RecyclerView with one row per player statistic, showing side A's value, the statistic
 * name and side B's value, plus two progress bars filled from width strings. onBindViewHolder
 * reads each item, parses its widths into bar progress, and uses compareWidth to choose which bar
 * gets the red drawable. The given list is stored as is, not copied, so later changes to it appear
 * once the caller notifies the adapter.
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

import com.u9.ueslive.bean.FightPreviewBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FightPreviewPlayerDataAdapter extends RecyclerView.Adapter<FightPreviewPlayerDataAdapter.Holders> {
    private List<FightPreviewBean.PlayerData> data;
    private Context context;
    private int type = 0;

    public FightPreviewPlayerDataAdapter(List<FightPreviewBean.PlayerData> data, Context context) {
        // A null list becomes an empty one, so getItemCount returns 0 and binding never touches
        // null.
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
                .inflate(R.layout.item_fight_preview_player_data, parent, false);
        return new Holders(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        holders.tvFightPreviewPlayerScoreA.setText(data.get(position).getA_value());
        holders.tvFightPreviewPlayerScoreMiddle.setText(data.get(position).getName());
        holders.tvFightPreviewPlayerScoreB.setText(data.get(position).getB_value());
        // Both widths must be present to fill and colour the bars; otherwise both are reset to 0
        // and gray, because recycled holders would keep an earlier row's progress and drawables.
        if (data.get(position).getA_width() != null && data.get(position).getB_width() != null) {
            try {
                // Widths are parsed as doubles and truncated, so "62.7" gives progress 62. On a
                // non-numeric string the error is only logged, and any bar not yet set keeps its
                // earlier progress.
                holders.pbFightPreviewPlayerA.setProgress((int)Double.parseDouble(data.get(position).getA_width()));
                holders.pbFightPreviewPlayerB.setProgress((int)Double.parseDouble(data.get(position).getB_width()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only a strictly larger A gets the red bar. A tie or a smaller A gives gray for A and
            // the progressbg_team drawable for B.
            if (compareWidth(data.get(position).getA_width(), data.get(position).getB_width()) > 0) {
                holders.pbFightPreviewPlayerA.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbg_fight_player_red_right));
                holders.pbFightPreviewPlayerB.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbg_fight_player_gray_left));
            } else {
                holders.pbFightPreviewPlayerA.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbg_fight_player_gray_right));
                holders.pbFightPreviewPlayerB.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbg_team));
            }
        } else {
            holders.pbFightPreviewPlayerA.setProgress(0);
            holders.pbFightPreviewPlayerB.setProgress(0);
            holders.pbFightPreviewPlayerA.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbg_fight_player_gray_right));
            holders.pbFightPreviewPlayerB.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbg_fight_player_gray_left));
        }
    }

    /**
     * Compares numerically when both strings parse, so "9" against "10" is negative. If either
     * fails to parse, plain string order is used, where "9" sorts after "10".
     */
    private static int compareWidth(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_fight_preview_player_score_a)
        TextView tvFightPreviewPlayerScoreA;
        @BindView(R.id.tv_fight_preview_player_score_middle)
        TextView tvFightPreviewPlayerScoreMiddle;
        @BindView(R.id.tv_fight_preview_player_score_b)
        TextView tvFightPreviewPlayerScoreB;
        @BindView(R.id.pb_fight_preview_player_a)
        ProgressBar pbFightPreviewPlayerA;
        @BindView(R.id.pb_fight_preview_player_b)
        ProgressBar pbFightPreviewPlayerB;

        /**
         * ButterKnife fills the annotated view fields once, when each row is inflated, so binding
         * only sets their contents.
         */
        public Holders(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
