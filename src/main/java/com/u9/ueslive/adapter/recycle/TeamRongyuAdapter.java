/*
 * Feeds a RecyclerView with a timeline of TeamRongyuBean entries, inflating each row from
 * item_team_rongyu_list and showing it either as a year summary or as a single month result.
 * onCreateViewHolder inflates a row and wraps it in a Holders, whose constructor binds the child
 * views. onBindViewHolder then picks the branch from the entry's type string, fills the matching
 * half of the row and hides the other half. The list passed in is held by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.TeamRongyuBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class TeamRongyuAdapter extends RecyclerView.Adapter<TeamRongyuAdapter.Holders> {
    /**
     * Never null after construction: a null argument becomes an empty list, so getItemCount
     * returns 0.
     */
    private List<TeamRongyuBean> data;
    /**
     * Used only as the Glide request owner when loading month logos.
     */
    private Context context;

    public TeamRongyuAdapter(List<TeamRongyuBean> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }


    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_rongyu_list, parent, false);
        return new Holders(view);
    }

    public void onBindViewHolder(Holders holders, int position) {

        // Only the first row hides the connector line. INVISIBLE rather than GONE keeps its space,
        // so row 0 lines up with the other rows. Both cases are set because holders are reused for
        // other positions.
        if (position == 0) {
            holders.vTeamRongyuLine1.setVisibility(View.INVISIBLE);
        } else {
            holders.vTeamRongyuLine1.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" selects the year layout; any other type, null included, falls
        // through to the month layout. Each branch sets the visibility, text color, text size and
        // dot background of the shared views, so a recycled holder never keeps styling from the
        // other branch.
        if ("1".equals(data.get(position).getType())) {
            holders.linearTeamRongyuYear.setVisibility(View.VISIBLE);
            holders.linearTeamRongyuMonth.setVisibility(View.GONE);
            // Year rows show the year in 18sp text with the darker dot drawable.
            holders.tvTeamRongyuTime.setText(data.get(position).getYear());
            holders.tvTeamRongyuTime.setTextColor(Color.parseColor("#333333"));
            holders.tvTeamRongyuTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holders.vTeamRongyuPoint.setBackgroundResource(R.drawable.shape_circle_solid333);

            holders.tvTeamRongyuYearTitle.setText(data.get(position).getTitle());
            holders.tvTeamRongyuYearGold.setText(data.get(position).getGold());
            holders.tvTeamRongyuYearSilver.setText(data.get(position).getSilver());
            holders.tvTeamRongyuYearBronze.setText(data.get(position).getBronze());

        } else {
            holders.linearTeamRongyuYear.setVisibility(View.GONE);
            holders.linearTeamRongyuMonth.setVisibility(View.VISIBLE);
            // Month rows append 月 to the month value, so a month of "3" reads "3月".
            holders.tvTeamRongyuTime.setText(data.get(position).getMonth() + "月");
            holders.tvTeamRongyuTime.setTextColor(Color.parseColor("#999999"));
            holders.tvTeamRongyuTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holders.vTeamRongyuPoint.setBackgroundResource(R.drawable.shape_circle_solid999);
            holders.tvTeamRongyuMonthName.setText(data.get(position).getMatch_name());
            holders.tvTeamRongyuMonthTime.setText(data.get(position).getStart_time());
            holders.tvTeamRongyuMonthHonour.setText(data.get(position).getHonour());
            // An empty or null bonus hides both the bonus text and its icon. Otherwise both are
            // shown again, which undoes a hide left by an earlier binding of the same holder.
            if(TextUtils.isEmpty(data.get(position).getBonus())){
                holders.team_rongyu_month_honour.setVisibility(View.GONE);
                holders.tvTeamRongyuMonthBonus.setVisibility(View.GONE);
            } else {
                holders.tvTeamRongyuMonthBonus.setVisibility(View.VISIBLE);
                holders.team_rongyu_month_honour.setVisibility(View.VISIBLE);
                holders.tvTeamRongyuMonthBonus.setText(data.get(position).getBonus());
            }
            // Rankings "1" and "2" each get their own icon and text color. Every other value, null
            // included, gets the third icon and color.
            if ("1".equals(data.get(position).getRanking())) {
                holders.ivTeamRongyuMonthLevel.setImageResource(R.mipmap.ico_s_guanjun);
                holders.tvTeamRongyuMonthHonour.setTextColor(Color.parseColor("#ff9e00"));
            } else if ("2".equals(data.get(position).getRanking())) {
                holders.ivTeamRongyuMonthLevel.setImageResource(R.mipmap.ico_s_yajun);
                holders.tvTeamRongyuMonthHonour.setTextColor(Color.parseColor("#A48159"));
            } else {
                holders.ivTeamRongyuMonthLevel.setImageResource(R.mipmap.ico_s_jijun);
                holders.tvTeamRongyuMonthHonour.setTextColor(Color.parseColor("#8c95a6"));
            }
            // Glide loads the logo asynchronously into the reused ImageView. The year branch never
            // loads or clears this view, because the month block is GONE there.
            Glide.with(context).load(data.get(position).getLogo()).into(holders.ivTeamRongyuMonthLogo);
        }

    }

    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the child views of one row. ButterKnife.bind fills the fields in the constructor, and
     * they stay non-null until unbound.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_team_rongyu_time)
        TextView tvTeamRongyuTime;
        @BindView(R.id.tv_team_rongyu_year_title)
        TextView tvTeamRongyuYearTitle;
        @BindView(R.id.tv_team_rongyu_year_gold)
        TextView tvTeamRongyuYearGold;
        @BindView(R.id.tv_team_rongyu_year_silver)
        TextView tvTeamRongyuYearSilver;
        @BindView(R.id.tv_team_rongyu_year_bronze)
        TextView tvTeamRongyuYearBronze;
        @BindView(R.id.tv_team_rongyu_year_money)
        TextView tvTeamRongyuYearMoney;
        @BindView(R.id.linear_team_rongyu_year)
        LinearLayout linearTeamRongyuYear;
        @BindView(R.id.iv_team_rongyu_month_logo)
        ImageView ivTeamRongyuMonthLogo;
        @BindView(R.id.tv_team_rongyu_month_name)
        TextView tvTeamRongyuMonthName;
        @BindView(R.id.tv_team_rongyu_month_time)
        TextView tvTeamRongyuMonthTime;
        @BindView(R.id.iv_team_rongyu_month_level)
        ImageView ivTeamRongyuMonthLevel;
        @BindView(R.id.tv_team_rongyu_month_honour)
        TextView tvTeamRongyuMonthHonour;
        @BindView(R.id.tv_team_rongyu_month_bonus)
        TextView tvTeamRongyuMonthBonus;
        @BindView(R.id.linear_team_rongyu_month)
        LinearLayout linearTeamRongyuMonth;
        @BindView(R.id.v_team_rongyu_point)
        View vTeamRongyuPoint;
        @BindView(R.id.v_team_rongyu_line1)
        View vTeamRongyuLine1;
        @BindView(R.id.iv_team_rongyu_month_bonus)
        ImageView team_rongyu_month_honour;
        View view;

        public Holders(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
