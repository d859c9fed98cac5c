/*
 * Fills a RecyclerView with a team's recent matches, one row per
 * SaishiTeamBaseDataBean.Recent_fight from the list given at construction. Each bound row shows a
 * date header only when its time differs from the row above, so consecutive matches with the same
 * time string share one header. Rows whose game id is "19" or "18" switch to a compact layout that
 * shows a winner image and a fight name, and they take no clicks. All other rows show two teams
 * with logos, scores and a best-of count, and they open FightDetailActivity when tapped. compares
 * turns the score strings into numbers so the higher score can be coloured.
 */
package com.u9.ueslive.adapter.recycle;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.FightDetailActivity;
import com.u9.ueslive.bean.SaishiTeamBaseDataBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

//战队-赛程
public class TeamRecentGamesRecycleAdapter extends RecyclerView.Adapter<TeamRecentGamesRecycleAdapter.ViewHolders> {
    /**
     * Kept by reference and never copied, so changes the caller makes to this list reach the
     * adapter only after a RecyclerView notify call.
     */
    private List<SaishiTeamBaseDataBean.Recent_fight> data;
    /**
     * Serves as Glide's request owner and as the starting Activity for
     * FightDetailActivity.createAct.
     */
    private Activity context;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing.
     */
    public TeamRecentGamesRecycleAdapter(List<SaishiTeamBaseDataBean.Recent_fight> data, Activity context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_recent_games, parent, false);
        return new ViewHolders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolders holders, int position) {
        // Groups rows under one date header by checking this row's time against the previous
        // row's; position 0 always shows the header. Example: times "A","A","B" show headers on
        // rows 0 and 2 only.
        if (position > 0 && data.get(position).getTime().equals(data.get(position - 1).getTime())) {
            holders.view_saishi_main_divider.setVisibility(View.GONE);
            holders.linear_saishi_main_time.setVisibility(View.GONE);
        } else {
            holders.linear_saishi_main_time.setVisibility(View.VISIBLE);
            holders.tv_saishi_main_date.setText(data.get(position).getTime());
            holders.tv_saishi_main_week.setText(data.get(position).getWeek());
        }

        holders.tv_saishi_main_game_title.setText(data.get(position).getMatch_name());
        holders.tv_saishi_main_start_time.setText(data.get(position).getFormat_start_date());

        // Both layouts live in the same item view, and holders are reused across rows. Each branch
        // must therefore set the visibility of both layouts, or a recycled row would show the
        // wrong one.
        if (("19".equals(data.get(position).getGame_id())) || "18".equals(data.get(position).getGame_id())) {
            holders.linearTeamRecnetGames.setVisibility(View.GONE);
            holders.linearRecentGamesGfp.setVisibility(View.VISIBLE);
            // Clearing the listener stops a recycled holder from reopening the match of a row it
            // showed earlier.
            holders.convertView.setOnClickListener(null);
            // Forces the date header visible even when the grouping check above hid it for a
            // repeated time.
            holders.linear_saishi_main_time.setVisibility(View.VISIBLE);
            holders.tv_saishi_main_date.setText(data.get(position).getTime());
            holders.tv_saishi_main_week.setText(data.get(position).getWeek());
            holders.tvRecentGamesGfpTime.setText(data.get(position).getTime_time());
            holders.tvRecentGamesGfpName.setText(data.get(position).getFight_name());
            //获取头像
            Glide.with(context).load(data.get(position).getWin_team().getImage()).into(holders.tvRecentGamesGfpStatus);
        } else {
            //正常的数据
            holders.linearRecentGamesGfp.setVisibility(View.GONE);
            holders.linearTeamRecnetGames.setVisibility(View.VISIBLE);
            //————————————时间——————————————————————————
            if (position > 0 && data.get(position).getTime().equals(data.get(position - 1).getTime())) {
                holders.view_saishi_main_divider.setVisibility(View.GONE);
                holders.linear_saishi_main_time.setVisibility(View.GONE);
            } else {
                holders.linear_saishi_main_time.setVisibility(View.VISIBLE);
                holders.tv_saishi_main_date.setText(data.get(position).getTime());
                holders.tv_saishi_main_week.setText(data.get(position).getWeek());
            }

            //————————————队伍—————————————————————————-
            //1.队伍名
            holders.tv_saishi_main_team_a_name.setText(data.get(position).getaTeam().getTeam_name());
            // This score is later overwritten or blanked by the status check below.
            holders.tv_saishi_main_team_a_score.setText(data.get(position).getaTeam_score());
            //头像
            Glide.with(context).load(data.get(position).getaTeam().getImage()).into(holders.iv_saishi_main_team_a);
            //2.队伍2
            holders.tv_saishi_main_team_b_name.setText(data.get(position).getbTeam().getTeam_name());
            holders.tv_saishi_main_team_b_score.setText(data.get(position).getbTeam_score());
            //头像
            Glide.with(context).load(data.get(position).getbTeam().getImage()).into(holders.iv_saishi_main_team_b);

            //————————————比分—————————————————————————
            if ("未开始".equals(data.get(position).getStatus())) {
                // When the status equals the fixed not-started string, the middle shows a grey
                // "VS" and both scores are blanked.
                holders.tv_saishi_main_team_middle.setText("VS");
                holders.tv_saishi_main_team_middle.setTextColor(Color.parseColor("#aaaaaa"));
                holders.tv_saishi_main_team_b_score.setText("");
                holders.tv_saishi_main_team_a_score.setText("");
            } else {
                // Started or finished matches show ":" and both scores. The higher score then gets
                // the "#ff3300" colour and the other gets "#333333", based on the sign returned by
                // compares.
                holders.tv_saishi_main_team_middle.setText(":");
                holders.tv_saishi_main_team_middle.setTextColor(Color.parseColor("#333333"));
                holders.tv_saishi_main_team_b_score.setText(data.get(position).getbTeam_score());
                holders.tv_saishi_main_team_a_score.setText(data.get(position).getaTeam_score());
                //谁的分高 字体变为红色
                if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) > 0) {
                    //为正 队伍一赢
                    holders.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#ff3300"));
                    holders.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#333333"));
                } else if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) < 0) {
                    //为负 队伍一输
                    holders.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#ff3300"));
                    holders.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#333333"));
                } else {
                    // A zero from compares (a tie, an empty score, or unparseable text on the
                    // first score) leaves both scores in the default colour.
                    holders.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#333333"));
                    holders.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#333333"));
                }
            }

            //————————————bo—————————————————————————
            holders.tv_saishi_main_bo.setText("BO" + data.get(position).getBo());

            // The lambda captures this bind's position and data, and the next bind of this holder
            // replaces it.
            holders.convertView.setOnClickListener(view1 -> FightDetailActivity.createAct(context, data.get(position).getGame_id(), data.get(position).getId()));
        }

    }

    /**
     * 两数比较大小
     *
     * @return 前面大返回一个正整数
     */
    private int compares(String a, String b) {
        // An empty score on either side counts as a tie.
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return 0;
        }
        int x = 0;
        int y = 0;
        // On a parse failure, values parsed so far are kept and the rest stay 0. Example: "3" vs
        // "x" gives 3 - 0 = 3, while "x" vs "2" gives 0 because parsing stops before y is read.
        try {
            x = Integer.parseInt(a);
            y = Integer.parseInt(b);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Callers use only the sign. Example: "2" and "1" give 1, so team A's score is
        // highlighted.
        return (x - y);
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including compact-layout rows.
        return this.data.size();
    }

    static class ViewHolders extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_team_recnet_games)
        LinearLayout linearTeamRecnetGames;//战队-最近赛事 正常数据的item-最外部view
        @BindView(R.id.tv_recent_games_gfp_time)
        TextView tvRecentGamesGfpTime;//最近赛事 GFP item-time_time
        @BindView(R.id.tv_recent_games_gfp_status)
        ImageView tvRecentGamesGfpStatus;//最近赛事 GFP item-win_team--image
        @BindView(R.id.tv_recent_games_gfp_name)
        TextView tvRecentGamesGfpName;//最近赛事 GFP item-fight_name
        @BindView(R.id.linear_recent_games_gfp)
        LinearLayout linearRecentGamesGfp;//战队-最近赛事 GFP数据的item

        //战队-赛程
        View convertView;
        View view_saishi_main_divider;
        LinearLayout linear_saishi_main_time;
        TextView tv_saishi_main_date;
        TextView tv_saishi_main_week;
        LinearLayout linear_saishi_main_game;
        ImageView iv_saishi_main_game;
        TextView tv_saishi_main_game_title;
        TextView tv_saishi_main_team_a_name;
        ImageView iv_saishi_main_team_a;
        TextView tv_saishi_main_team_a_score;
        TextView tv_saishi_main_team_b_score;
        ImageView iv_saishi_main_team_b;
        TextView tv_saishi_main_team_b_name;
        TextView tv_saishi_main_bo;
        TextView tv_saishi_main_start_time;
        TextView tv_saishi_main_team_middle;


        /**
         * Stores the row root first, because onBindViewHolder attaches click listeners to
         * convertView.
         */
        public ViewHolders(@NonNull View convertView) {
            super(convertView);
            this.convertView = convertView;
            // ButterKnife must bind before the annotated fields are read; the findViewById lookups
            // that follow do not depend on it.
            ButterKnife.bind(this, convertView);
            view_saishi_main_divider = this.convertView.findViewById(R.id.view_saishi_main_divider);
            linear_saishi_main_time = this.convertView.findViewById(R.id.linear_saishi_main_time);
            tv_saishi_main_date = this.convertView.findViewById(R.id.tv_saishi_main_date);
            tv_saishi_main_week = this.convertView.findViewById(R.id.tv_saishi_main_week);
            linear_saishi_main_game = this.convertView.findViewById(R.id.linear_saishi_main_game);
            iv_saishi_main_game = this.convertView.findViewById(R.id.iv_saishi_main_game);
            tv_saishi_main_game_title = this.convertView.findViewById(R.id.tv_saishi_main_game_title);
            tv_saishi_main_team_a_name = this.convertView.findViewById(R.id.tv_saishi_main_team_a_name);
            iv_saishi_main_team_a = this.convertView.findViewById(R.id.iv_saishi_main_team_a);
            tv_saishi_main_team_a_score = this.convertView.findViewById(R.id.tv_saishi_main_team_a_score);
            tv_saishi_main_team_b_score = this.convertView.findViewById(R.id.tv_saishi_main_team_b_score);
            iv_saishi_main_team_b = this.convertView.findViewById(R.id.iv_saishi_main_team_b);
            tv_saishi_main_team_b_name = this.convertView.findViewById(R.id.tv_saishi_main_team_b_name);
            tv_saishi_main_bo = this.convertView.findViewById(R.id.tv_saishi_main_bo);
            tv_saishi_main_start_time = this.convertView.findViewById(R.id.tv_saishi_main_start_time);
            tv_saishi_main_team_middle = this.convertView.findViewById(R.id.tv_saishi_main_team_middle);
        }
    }
}
