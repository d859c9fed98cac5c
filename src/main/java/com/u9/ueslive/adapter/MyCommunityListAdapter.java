/*
 * Shows the user's own posts as list rows, one NewsSocialBean per row with title, day and month,
 * like and comment counts and a game image. The bean's flag picks one of three looks. "0" greys
 * the title but keeps the counts bar. "-1" greys the title, hides the bar and shows the flag text
 * as a reason. Any other value shows the dark title with the bar. Child views are cached in
 * Holders through the row tag.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.NewsSocialBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子list adapter
 */
public class MyCommunityListAdapter extends BaseAdapter {

    private List<NewsSocialBean> datas ;
    private Context context;

    /**
     * Null becomes an empty list. Otherwise the given list is stored and read directly, so its
     * size drives getCount.
     */
    public MyCommunityListAdapter(List<NewsSocialBean> beans, Context context) {
        if (beans == null){
            this.datas = new ArrayList<>();
        }else{
            this.datas = beans;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders holders;
        if (convertView == null) {
            holders = new Holders();
            // A null parent here means layout parameters on the layout's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_community_list_social, null);

            holders.tv_item_my_community_content = (TextView) convertView.findViewById(R.id.tv_item_my_community_content);
            holders.tv_item_my_community_time = (TextView) convertView.findViewById(R.id.tv_item_my_community_time);
            holders.tv_item_my_community_zan = (TextView) convertView.findViewById(R.id.tv_item_my_community_zan);
            holders.tv_item_my_community_comments = (TextView) convertView.findViewById(R.id.tv_item_my_community_comments);
            holders.tv_item_my_community_reason = (TextView) convertView.findViewById(R.id.tv_item_my_community_reason);
            holders.tv_item_my_comunity_list_day = (TextView) convertView.findViewById(R.id.tv_item_my_comunity_list_day);
            holders.tv_item_my_comunity_list_month = (TextView) convertView.findViewById(R.id.tv_item_my_comunity_list_month);
            holders.linear_my_communit_bars = (LinearLayout) convertView.findViewById(R.id.linear_my_communit_bars);
            holders.iv_item_my_community_game_image = (ImageView) convertView.findViewById(R.id.iv_item_my_community_game_image);
            convertView.setTag(holders);
        } else {
            holders = (Holders)convertView.getTag();
        }
        holders.tv_item_my_community_content.setText(datas.get(position).getTitle());
        // This date does not stay: the time view is set again below to getTxt(), which is what the
        // row ends up showing.
        holders.tv_item_my_community_time.setText(datas.get(position).getFriendlyDate());

        holders.tv_item_my_community_zan.setText(datas.get(position).getTrue_like_num());
        holders.tv_item_my_community_comments.setText(datas.get(position).getCommentNum());

        holders.tv_item_my_comunity_list_day.setText(datas.get(position).getDay());
        holders.tv_item_my_comunity_list_month.setText(datas.get(position).getMouth());
        // Each branch sets the bar, the reason and the title colour so a recycled row drops the
        // previous item's state. Any other flag, including null, takes the last branch, because
        // equals is called on the constant.
        if ("0".equals(datas.get(position).getFlag())){
            holders.linear_my_communit_bars.setVisibility(View.VISIBLE);
            holders.tv_item_my_community_reason.setVisibility(View.GONE);
            holders.tv_item_my_community_content.setTextColor(Color.parseColor("#999999"));
        }else if ("-1".equals(datas.get(position).getFlag())){
            holders.linear_my_communit_bars.setVisibility(View.GONE);
            holders.tv_item_my_community_reason.setVisibility(View.VISIBLE);
            holders.tv_item_my_community_reason.setText(datas.get(position).getFlag_text());
            holders.tv_item_my_community_content.setTextColor(Color.parseColor("#999999"));
        }else {
            holders.linear_my_communit_bars.setVisibility(View.VISIBLE);
            holders.tv_item_my_community_reason.setVisibility(View.GONE);

            holders.tv_item_my_community_content.setTextColor(Color.parseColor("#333333"));

        }

        // The counts are set again with the same getters. The time view receives getTxt(),
        // replacing the date set above.
        holders.tv_item_my_community_zan.setText(datas.get(position).getTrue_like_num());
        holders.tv_item_my_community_comments.setText(datas.get(position).getCommentNum());
        holders.tv_item_my_community_time.setText(datas.get(position).getTxt());
        // The game image is requested on every bind so a recycled row shows this position's image.
        Glide.with(context).load(datas.get(position).getGameImage()).into(holders.iv_item_my_community_game_image);
        return convertView;
    }

    /**
     * Holds the row's child views, found once when the row is inflated, so later binds skip
     * findViewById.
     */
    class Holders {
        TextView tv_item_my_community_content;
        TextView tv_item_my_community_time;
        TextView tv_item_my_community_zan;
        TextView tv_item_my_community_comments;
        TextView tv_item_my_community_reason;
        TextView tv_item_my_comunity_list_day;
        TextView tv_item_my_comunity_list_month;
        LinearLayout linear_my_communit_bars;
        ImageView iv_item_my_community_game_image;
    }
}
