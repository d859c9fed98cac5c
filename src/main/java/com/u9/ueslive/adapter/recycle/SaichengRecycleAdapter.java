/*
 * Binds a list of match schedule entries to rows of item_saicheng_main_new and groups consecutive
 * rows under shared date and tournament headers. onBindViewHolder compares each entry with the one
 * before it to decide which headers to show. It then fills either a two-team score layout or, for
 * game ids "19" and "18", an alternative layout with a status label and a horizontal list of team
 * images. A tap opens a tournament, fight or alternative-layout detail screen, depending on where
 * the user tapped and which branch the row took. The list passed in is kept by reference, and the
 * type and needLine values fixed at construction change how headers and dividers show.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.FightDetailActivity;
import com.u9.ueslive.activity.GFPGameDetailsActivity;
import com.u9.ueslive.activity.SaishiDetailActivity;
import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.utils.StringUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SaichengRecycleAdapter extends RecyclerView.Adapter<SaichengRecycleAdapter.ViewHolders>{

    /**
     * Entries to show, in display order; rows share a header only when entries with the same time
     * or match id sit next to each other. It is never null because the constructors substitute an
     * empty list.
     */
    private List<SaishiNewBean.SaishiData> data;
    private Context context;
    /**
     * When "1", the tournament header is hidden on every row and the whole-row listener does
     * nothing.
     */
    private String type;
    /**
     * When false, the date divider is hidden on every row, overriding the grouping logic; the
     * three-argument constructor leaves it true.
     */
    private boolean needLine = true;

    /**
     * A null list becomes an empty one, so getItemCount and binding need no null checks. A
     * non-null list is stored as given, so changes the caller makes to it show only after the
     * adapter is notified.
     */
    public SaichengRecycleAdapter(List<SaishiNewBean.SaishiData> data, Context context,String type){
        super();
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.type = type;
    }

    /**
     * Same as the three-argument constructor, but also sets needLine.
     */
    public SaichengRecycleAdapter(List<SaishiNewBean.SaishiData> data, Context context,String type,boolean isNeedLine){
        super();
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.type = type;
        this.needLine = isNeedLine;
    }

    @Override
    public ViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolders viewHolders;
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; every row
        // uses this one layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saicheng_main_new, parent, false);
        viewHolders = new ViewHolders(inflate);
        return viewHolders;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolders holder, final int position) {



        // The date header shows only on the first row of each run of equal times: times D1, D1, D2
        // show it on rows 0 and 2. getTime must be non-null for every row after the first, since
        // equals is called on it.
        if (position > 0 && data.get(position).getTime().equals(data.get(position - 1).getTime())) {
            holder.view_saishi_main_divider.setVisibility(View.GONE);
            holder.linear_saishi_main_time.setVisibility(View.GONE);
        } else {
            holder.view_saishi_main_divider.setVisibility(View.VISIBLE);
            holder.linear_saishi_main_time.setVisibility(View.VISIBLE);
            holder.tv_saishi_main_date.setText(data.get(position).getTime());
            holder.tv_saishi_main_week.setText(data.get(position).getWeek());
        }
        // The tournament header follows the same run rule, keyed on match id, and is hidden
        // outright when type is "1".
        if ("1".equals(type) || (position > 0 && data.get(position).getMatch_id().equals(data.get(position - 1).getMatch_id()))) {
            holder.linear_saishi_main_game.setVisibility(View.GONE);
            // A no-op listener replaces any listener a recycled holder still carries from an
            // earlier bind, so tapping a header-less row doesn't open another row's tournament.
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        } else {
            holder.linear_saishi_main_game.setVisibility(View.VISIBLE);
            holder.tv_saishi_main_game_title.setText(data.get(position).getMatch_name());
            Glide.with(context).load(data.get(position).getMatch_logo()).into(holder.iv_saishi_main_game);
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the tournament detail with the match id and game id of the entry bound
                    // at this position.
                    SaishiDetailActivity.create(context, data.get(position).getMatch_id(), data.get(position).getGame_id());
                }
            });
        }



        // The start time is set on the shared field before branching; the alternative layout also
        // gets it in its own time field below.
        holder.tv_saishi_main_start_time.setText(data.get(position).getFormat_start_date());
        // Game id "19" or "18" selects the alternative layout; any other id, including null,
        // selects the two-team layout.
        if ("19".equals(data.get(position).getGame_id()) || "18".equals(data.get(position).getGame_id())) {
            holder.linear__saishi_main_main.setVisibility(View.GONE);
            holder.linear_saishi_main_gfp.setVisibility(View.VISIBLE);
            holder.tv_saishi_main_gfp_time.setText(data.get(position).getFormat_start_date());
            holder.tv_saishi_main_gfp_name.setText(data.get(position).getFight_name());
            // The status picks the label. The not-started and in-progress values hide the
            // team-image list, and any other value, including null, is shown as finished with the
            // list visible.
            if ("未开始".equals(data.get(position).getStatus())) {
                holder.rv_saishi_main_gfp_wins.setVisibility(View.GONE);
                holder.tv_saishi_main_gfp_status.setText("未开始");
                holder.tv_saishi_main_gfp_wins.setVisibility(View.GONE);
                holder.tv_saishi_main_gfp_status.setTextColor(Color.parseColor("#999999"));
            } else if ("进行中".equals(data.get(position).getStatus())) {
                holder.tv_saishi_main_gfp_status.setText("进行中");
                holder.tv_saishi_main_gfp_status.setTextColor(Color.parseColor("#196eff"));
                holder.rv_saishi_main_gfp_wins.setVisibility(View.GONE);
                holder.tv_saishi_main_gfp_wins.setVisibility(View.GONE);
            } else {
                holder.tv_saishi_main_gfp_status.setTextColor(Color.parseColor("#999999"));
                holder.tv_saishi_main_gfp_status.setText("已结束");
                holder.tv_saishi_main_gfp_wins.setVisibility(View.VISIBLE);
                holder.rv_saishi_main_gfp_wins.setVisibility(View.VISIBLE);
                // A new ImageShowAdapter and a horizontal LinearLayoutManager are built on each
                // bind of a finished entry, so a recycled holder's nested list shows this entry's
                // teams.
                ImageShowAdapter imageShowAdapter = new ImageShowAdapter(data.get(position).getTeams(), context, 0);
                holder.rv_saishi_main_gfp_wins.setAdapter(imageShowAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rv_saishi_main_gfp_wins.setLayoutManager(linearLayoutManager);

            }
            // Setting this listener makes the alternative layout clickable, so taps inside it
            // reach this handler rather than the row listener.
            holder.linear_saishi_main_gfp.setOnClickListener(v -> {
                GFPGameDetailsActivity.create(context, data.get(position).getId(), data.get(position).getGame_id());
            });
        } else {
            holder.linear__saishi_main_main.setVisibility(View.VISIBLE);
            holder.linear_saishi_main_gfp.setVisibility(View.GONE);
            // getaTeam and getbTeam must be non-null here. The scores set now are then overwritten
            // below according to status.
            holder.tv_saishi_main_team_a_name.setText(data.get(position).getaTeam().getTeam_name());
            holder.tv_saishi_main_team_a_score.setText(data.get(position).getaTeam_score());
            Glide.with(context).load(data.get(position).getaTeam().getImage()).into(holder.iv_saishi_main_team_a);
            holder.tv_saishi_main_team_b_name.setText(data.get(position).getbTeam().getTeam_name());
            holder.tv_saishi_main_team_b_score.setText(data.get(position).getbTeam_score());
            Glide.with(context).load(data.get(position).getbTeam().getImage()).into(holder.iv_saishi_main_team_b);
            // A not-started entry shows VS and blanks both scores. Any other status, including
            // null, shows a colon and both scores, with the higher score highlighted.
            if ("未开始".equals(data.get(position).getStatus())) {
                holder.tv_saishi_main_team_middle.setText("VS");
                holder.tv_saishi_main_team_middle.setTextColor(Color.parseColor("#aaaaaa"));
                holder.tv_saishi_main_team_b_score.setText("");
                holder.tv_saishi_main_team_a_score.setText("");
            } else {
                holder.tv_saishi_main_team_middle.setText(":");
                holder.tv_saishi_main_team_middle.setTextColor(Color.parseColor("#333333"));
                holder.tv_saishi_main_team_b_score.setText(data.get(position).getbTeam_score());
                holder.tv_saishi_main_team_a_score.setText(data.get(position).getaTeam_score());
                // compares returns A minus B as integers, so "3" against "1" gives 2 and team A is
                // colored. Equal or empty scores give 0 and leave both scores neutral.
                if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) > 0) {
                    holder.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#ff3300"));
                    holder.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#333333"));
                } else if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) < 0) {
                    holder.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#ff3300"));
                    holder.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#333333"));
                } else {
                    holder.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#333333"));
                    holder.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#333333"));
                }
                // StringUtils.setRed runs after the color choice, so any styling it applies to the
                // score views comes last.
                StringUtils.setRed(data.get(position).getaTeam_score(), holder.tv_saishi_main_team_a_score);
                StringUtils.setRed(data.get(position).getbTeam_score(), holder.tv_saishi_main_team_b_score);
            }
            // Prefixes the value with BO, so a value of 3 shows as BO3.
            holder.tv_saishi_main_bo.setText("BO" + data.get(position).getBo());
            holder.linear__saishi_main_main.setOnClickListener(v -> {
                FightDetailActivity.createAct(context, data.get(position).getGame_id(), data.get(position).getId());
            });
        }
        // Runs last so that it overrides the divider visibility chosen by the time grouping above.
        if (!needLine) {
            holder.view_saishi_main_divider.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up each child view once when the holder is created, so binding doesn't search the view
     * tree again.
     */
    static class ViewHolders extends RecyclerView.ViewHolder{

        View convertView ,view_saishi_main_divider;
        LinearLayout linear_saishi_main_time,linear_saishi_main_game,linear__saishi_main_main,linear_saishi_main_gfp;
        TextView tv_saishi_main_date,tv_saishi_main_week,tv_saishi_main_game_title,tv_saishi_main_team_a_name,tv_saishi_main_team_a_score,tv_saishi_main_team_b_name, tv_saishi_main_team_b_score , tv_saishi_main_start_time , tv_saishi_main_bo ,tv_saishi_main_team_middle;
        ImageView iv_saishi_main_game,iv_saishi_main_team_a,iv_saishi_main_team_b;
        TextView tv_saishi_main_gfp_time,tv_saishi_main_gfp_status,tv_saishi_main_gfp_name,tv_saishi_main_gfp_wins;
        RecyclerView rv_saishi_main_gfp_wins;

        public ViewHolders(View convertView) {
            super(convertView);
            this.convertView = convertView;
            view_saishi_main_divider = (View) convertView.findViewById(R.id.view_saishi_main_divider);
            linear_saishi_main_time = (LinearLayout) this.convertView.findViewById(R.id.linear_saishi_main_time);
            tv_saishi_main_date = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_date);
            tv_saishi_main_week = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_week);
            linear_saishi_main_game = (LinearLayout) this.convertView.findViewById(R.id.linear_saishi_main_game);
            iv_saishi_main_game = (ImageView) this.convertView.findViewById(R.id.iv_saishi_main_game);
            tv_saishi_main_game_title = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_game_title);
            tv_saishi_main_team_a_name = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_team_a_name);
            iv_saishi_main_team_a = (ImageView) this.convertView.findViewById(R.id.iv_saishi_main_team_a);
            tv_saishi_main_team_a_score = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_team_a_score);
            tv_saishi_main_team_b_score = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_team_b_score);
            iv_saishi_main_team_b = (ImageView) this.convertView.findViewById(R.id.iv_saishi_main_team_b);
            tv_saishi_main_team_b_name = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_team_b_name);
            tv_saishi_main_bo = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_bo);
            tv_saishi_main_start_time = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_start_time);
            tv_saishi_main_team_middle = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_team_middle);
            linear__saishi_main_main = (LinearLayout) this.convertView.findViewById(R.id.linear__saishi_main_main);
            linear_saishi_main_gfp = (LinearLayout) this.convertView.findViewById(R.id.linear_saishi_main_gfp);
            tv_saishi_main_gfp_time = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_gfp_time);
            tv_saishi_main_gfp_status = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_gfp_status);
            tv_saishi_main_gfp_name = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_gfp_name);
            tv_saishi_main_gfp_wins = (TextView) this.convertView.findViewById(R.id.tv_saishi_main_gfp_wins);
            rv_saishi_main_gfp_wins = (RecyclerView) this.convertView.findViewById(R.id.rv_saishi_main_gfp_wins);
        }
    }

    /**
     * Compares two score strings as numbers and returns the first minus the second; a null or
     * empty argument gives 0. Parsing stops at the first failure and leaves the remaining value at
     * 0, so "3" and "x" give 3, while "x" and "5" give 0.
     */
    private  int compares(String s1, String s2) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) return 0;
        int first = 0;
        int second = 0;
        try{
            first = Integer.parseInt(s1);
            second = Integer.parseInt(s2);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return first - second;
    }

}
