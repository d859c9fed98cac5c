/*
 * Binds match schedule entries to rows of item_saishi_share_main_new, a layout that always shows
 * the two-team score view. onBindViewHolder hides the date and tournament headers on rows that
 * repeat the previous row's time or match id, and hides both headers on every row when type is
 * "3". Rows get no click listeners, and the start cell shows the day and the time on two lines.
 * The private compares helper orders the two scores to choose their text colors.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.SaishiNewBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class SaichengShareRecycleAdapter extends RecyclerView.Adapter<SaichengShareRecycleAdapter.ViewHolders>{

    /**
     * Kept by reference and never null, because the constructor swaps null for an empty list. Rows
     * share a header only when entries with equal times or match ids are adjacent.
     */
    private List<SaishiNewBean.SaishiData> data;
    /**
     * An Activity is required here rather than a plain Context; it is passed to Glide for every
     * image load.
     */
    private Activity context;
    /**
     * When "3", both the date and tournament headers are hidden on every row.
     */
    private String type;

    public SaichengShareRecycleAdapter(List<SaishiNewBean.SaishiData> data, Activity context,String type){
        super();
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.type = type;
    }


    @Override
    public ViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolders viewHolders;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saishi_share_main_new, parent, false);
        viewHolders = new ViewHolders(inflate);
        return viewHolders;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolders holder, final int position) {


        // Type "3", or a time equal to the previous row's, hides the date header, so times D1, D1,
        // D2 show it only on rows 0 and 2. getTime must be non-null for every row after the first.
        if ("3".equals(type) || (position > 0 && data.get(position).getTime().equals(data.get(position - 1).getTime()))) {
            holder.linear_saishi_main_time.setVisibility(View.GONE);
        } else {
            holder.linear_saishi_main_time.setVisibility(View.VISIBLE);
            holder.tv_saishi_main_date.setText(data.get(position).getTime());
            holder.tv_saishi_main_week.setText(data.get(position).getWeek());
        }
        // The same rule applies to the tournament header, keyed on match id instead of time.
        if ("3".equals(type) || (position > 0 && data.get(position).getMatch_id().equals(data.get(position - 1).getMatch_id()))) {
            holder.linear_saishi_main_game.setVisibility(View.GONE);

        } else {
            holder.linear_saishi_main_game.setVisibility(View.VISIBLE);
            holder.tv_saishi_main_game_title.setText(data.get(position).getMatch_name());
            Glide.with(context).load(data.get(position).getMatch_logo()).into(holder.iv_saishi_main_game);
        }
        // The day and the time are joined with a newline so they stack inside one TextView.
        holder.tv_saishi_main_start_time.setText(data.get(position).getFormat_start_day() + "\n" + data.get(position).getFormat_start_date());
        // getaTeam and getbTeam must be non-null for every row, since their names and images are
        // read unconditionally.
        holder.tv_saishi_main_team_a_name.setText(data.get(position).getaTeam().getTeam_name());
        holder.tv_saishi_main_team_a_score.setText(data.get(position).getaTeam_score());
        Glide.with(context).load(data.get(position).getaTeam().getImage()).into(holder.iv_saishi_main_team_a);
        holder.tv_saishi_main_team_b_name.setText(data.get(position).getbTeam().getTeam_name());
        holder.tv_saishi_main_team_b_score.setText(data.get(position).getbTeam_score());
        Glide.with(context).load(data.get(position).getbTeam().getImage()).into(holder.iv_saishi_main_team_b);
        // A not-started entry shows VS with both scores blank. Any other status, including null,
        // shows a colon and both scores.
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
            // The higher score gets #ff3300 and the other #ffffff. On a tie, or when compares
            // gives 0, team B gets #333333 and team A gets #ffffff.
            if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) > 0) {
                holder.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#ff3300"));
                holder.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#ffffff"));
            } else if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) < 0) {
                holder.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#ff3300"));
                holder.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv_saishi_main_team_b_score.setTextColor(Color.parseColor("#333333"));
                holder.tv_saishi_main_team_a_score.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        // Set on every row, whatever the status.
        holder.tv_saishi_main_bo.setText("BO" + data.get(position).getBo());
    }



    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Caches the row's child views, looked up once when the holder is created.
     */
    static class ViewHolders extends RecyclerView.ViewHolder{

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
        LinearLayout linear__saishi_main_main;
        LinearLayout linear_saishi_main_gfp;
        TextView tv_saishi_main_gfp_time;
        TextView tv_saishi_main_gfp_status;
        TextView tv_saishi_main_gfp_name;
        TextView tv_saishi_main_gfp_wins;
        RecyclerView rv_saishi_main_gfp_wins;

        public ViewHolders(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            this.convertView = convertView;
            view_saishi_main_divider = convertView.findViewById(R.id.view_saishi_main_divider);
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
        }
    }

    /**
     * Same numeric comparison as the schedule adapter: the first minus the second, and 0 for a
     * null or empty argument. A parse failure leaves the remaining value at 0, so "2" and "x" give
     * 2.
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
