/*
 * Lists matches with a title, team logos and names, a status and scores, and opens a match detail
 * screen when a row is tapped. onBindViewHolder loads both logos with Glide using the adapter's
 * context and colors a background view by the status text. It colors the two scores by the sign
 * that compares returns. Each row's click listener passes the item's game id and id to
 * FightDetailActivity.createAct.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.FightDetailActivity;
import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.view.RoundAngleFrameLayout;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class NewsListMatchRecycleAdapter extends RecyclerView.Adapter<NewsListMatchRecycleAdapter.Holders> {

    private List<SaishiNewBean.SaishiData> data;
    private Context context;

    /**
     * A null list becomes an empty one, so the adapter reports zero rows instead of failing.
     */
    public NewsListMatchRecycleAdapter(List<SaishiNewBean.SaishiData> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list_match, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(Holders holders, int position) {
        holders.tvNewsListMatchTitle.setText(data.get(position).getMatch_name());
        // getaTeam() and getbTeam() must be non-null for every item, since their image and name
        // are read without any check.
        Glide.with(context).load(data.get(position).getaTeam().getImage()).into(holders.ivNewsListMatchLogoA);
        Glide.with(context).load(data.get(position).getbTeam().getImage()).into(holders.ivNewsListMatchLogoB);
        holders.tvNewsListMatchNameA.setText(data.get(position).getaTeam().getTeam_name());
        holders.tvNewsListMatchNameB.setText(data.get(position).getbTeam().getTeam_name());
        holders.tvNewsListMatchStatus.setText(data.get(position).getStatus());
        // Only these two exact status strings get their own colors, #ffb52c and #196eff. Every
        // other status, including null, gets #666666. Each branch sets a color, so recycled rows
        // do not keep an old one.
        if ("未开始".equals(data.get(position).getStatus())) {
            holders.view_news_list_match_bg.setBackgroundColor(Color.parseColor("#ffb52c"));
        } else if ("进行中".equals(data.get(position).getStatus())) {
            holders.view_news_list_match_bg.setBackgroundColor(Color.parseColor("#196eff"));
        } else {
            holders.view_news_list_match_bg.setBackgroundColor(Color.parseColor("#666666"));
        }

        holders.tvNewsListMatchScoreA.setText(data.get(position).getaTeam_score());
        holders.tvNewsListMatchScoreB.setText(data.get(position).getbTeam_score());
        // For example, scores "3" and "1" give 2, so A is shown in #333333 and B in #aaaaaa. A
        // difference of zero greys both scores. compares is called a second time whenever A is not
        // ahead.
        if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) > 0) {
            holders.tvNewsListMatchScoreA.setTextColor(Color.parseColor("#333333"));
            holders.tvNewsListMatchScoreB.setTextColor(Color.parseColor("#aaaaaa"));
        } else if (compares(data.get(position).getaTeam_score(), data.get(position).getbTeam_score()) < 0) {
            holders.tvNewsListMatchScoreA.setTextColor(Color.parseColor("#aaaaaa"));
            holders.tvNewsListMatchScoreB.setTextColor(Color.parseColor("#333333"));
        } else {
            holders.tvNewsListMatchScoreA.setTextColor(Color.parseColor("#aaaaaa"));
            holders.tvNewsListMatchScoreB.setTextColor(Color.parseColor("#aaaaaa"));
        }

        // The lambda reads data at the position captured during binding, so the list must still
        // hold that item when the row is tapped.
        holders.view.setOnClickListener(view ->
                FightDetailActivity.createAct(context, data.get(position).getGame_id(), data.get(position).getId()));
    }

    // Difference of two numeric scores; 0 when either score is empty
    private int compares(String score1, String score2) {

        // TextUtils.isEmpty treats null and "" alike, so a missing score gives 0 and both scores
        // show grey.
        if (TextUtils.isEmpty(score1) || TextUtils.isEmpty(score2))
            return 0;
        int num1 = 0;
        int num2 = 0;
        try {
            // If score1 fails to parse, both numbers stay 0 and the result is 0. If only score2
            // fails, num1 keeps its value, so "3" and "x" give 3.
            num1 = Integer.parseInt(score1);
            num2 = Integer.parseInt(score2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The caller uses only the sign of this difference, not its size.
        return num1 - num2;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views, including the whole item view that takes the click listener.
     */
    static class Holders extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.tv_news_list_match_title)
        TextView tvNewsListMatchTitle;
        @BindView(R.id.tv_news_list_match_status)
        TextView tvNewsListMatchStatus;
        @BindView(R.id.rafl_news_list_match_status)
        RoundAngleFrameLayout raflNewsListMatchStatus;
        @BindView(R.id.iv_news_list_match_logo_a)
        ImageView ivNewsListMatchLogoA;
        @BindView(R.id.tv_news_list_match_name_a)
        TextView tvNewsListMatchNameA;
        @BindView(R.id.tv_news_list_match_score_a)
        TextView tvNewsListMatchScoreA;
        @BindView(R.id.iv_news_list_match_logo_b)
        ImageView ivNewsListMatchLogoB;
        @BindView(R.id.tv_news_list_match_name_b)
        TextView tvNewsListMatchNameB;
        @BindView(R.id.tv_news_list_match_score_b)
        TextView tvNewsListMatchScoreB;
        @BindView(R.id.view_news_list_match_bg)
        View view_news_list_match_bg;

        public Holders(View itemView) {
            super(itemView);
            view = itemView;
            // view is assigned before bind, and the annotated fields are filled only once bind
            // returns.
            ButterKnife.bind(this, view);

        }
    }
}
