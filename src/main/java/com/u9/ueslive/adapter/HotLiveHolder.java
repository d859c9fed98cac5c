/*
 * Shows one live match entry from a HomeBean.LiveData item: the date, the left icon with name,
 * title and level, the channel, and a right panel that depends on the match status. initView
 * inflates personplayer_item once and caches every child view in fields; FillView then reads the
 * item through getData() and writes it into those cached views. FillView dereferences those
 * fields, so initView must have run first. The status picks one of three right-panel layouts, and
 * the date header is toggled separately by the item's own flag.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

public class HotLiveHolder extends BaseHolder<HomeBean.LiveData> {
    /**
     * Date header row, shown or hidden from isDateVisible at the end of FillView.
     */
    private LinearLayout matchitem_one;
    private View view;
    private LayoutInflater inflater;
    /**
     * Shows the viewer count while live or resting and the follower count before the start; hidden
     * once the match has ended.
     */
    private TextView personNumber_textView;

    private TextView matchitem_one_tv01;
    private ImageView personplayeritem_two_leftImage;
    private TextView personplayeritem_two_LeftLL_topTV;

    private TextView personplayeritem_two_LeftLL_middleTV;

    private TextView personplayeritem_two_LeftLL_bottomTV;

    private ImageView personplayeritem_two_RightImage02;
    /**
     * Container of the clock image; every status branch gives it the same visibility as
     * RightImage01.
     */
    LinearLayout personplayeritem_two_RightImage01Fl;
    private ImageView personplayeritem_two_RightImage01;
    private TextView personplayeritem_two_RightLL_topTV01;
    private TextView personplayeritem_two_RightLL_topTV02;

    private ImageView personplayeritem_two_RightLL_Image;

    private TextView personplayeritem_two_RightLL_TV;

    @Override
    public View initView() {
        // The inflater is taken from UIUtils.getContext(), so this holder needs no context passed
        // in.
        inflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.personplayer_item, null);
        matchitem_one = (LinearLayout) view.findViewById(R.id.matchitem_one);
        matchitem_one_tv01 = (TextView) view.findViewById(R.id.matchitem_one_tv01);

        personplayeritem_two_leftImage = (ImageView) view.findViewById(R.id.personplayeritem_two_leftImage);

        personplayeritem_two_LeftLL_topTV = (TextView)view.findViewById(R.id.personplayeritem_two_LeftLL_topTV);

        personplayeritem_two_LeftLL_middleTV = (TextView)view.findViewById(R.id.personplayeritem_two_LeftLL_middleTV);

        personplayeritem_two_LeftLL_bottomTV = (TextView)view.findViewById(R.id.personplayeritem_two_LeftLL_bottomTV);

        personplayeritem_two_RightImage01 = (ImageView) view.findViewById(R.id.personplayeritem_two_RightImage01);
        personplayeritem_two_RightImage02 = (ImageView) view.findViewById(R.id.personplayeritem_two_RightImage02);

        personplayeritem_two_RightImage01Fl = (LinearLayout) view.findViewById(R.id.personplayeritem_two_RightImage01Fl);

        personplayeritem_two_RightLL_topTV01 = (TextView)view.findViewById(R.id.personplayeritem_two_RightLL_topTV01);
        personplayeritem_two_RightLL_topTV02 = (TextView)view.findViewById(R.id.personplayeritem_two_RightLL_topTV02);

        personplayeritem_two_RightLL_Image = (ImageView) view.findViewById(R.id.personplayeritem_two_RightLL_Image);

        personplayeritem_two_RightLL_TV = (TextView) view.findViewById(R.id.personplayeritem_two_RightLL_TV);

        personNumber_textView = (TextView) view.findViewById(R.id.personNumber_textView);

        // The returned root owns every view cached above; FillView changes only those cached
        // children.
        return view;
    }

    /**
     * Every step dereferences the item from getData(), so a holder with no item attached cannot be
     * filled; views are written in place, never replaced.
     */
    @Override
    public void FillView() {
        //一.获取数据
        final HomeBean.LiveData data = getData();

        //二.显示数据
        //1.显示日期
        matchitem_one_tv01.setText(data.getDate());
        //2.左边的图片
        UIUtils.getBitmapUtils().display(personplayeritem_two_leftImage, data.getIcon());
        //3.左边顶部的名称
        personplayeritem_two_LeftLL_topTV.setText(data.getName());
        //4.左边中间的标题
        personplayeritem_two_LeftLL_middleTV.setText(data.getTitle());
        //5.左边底部的等级
        personplayeritem_two_LeftLL_bottomTV.setText(data.getLevel());
        //6.右边顶部

        //a.背景图片
        personplayeritem_two_RightLL_Image.setBackgroundResource(data.getChannelIcon());
        //b.频道名称
        personplayeritem_two_RightLL_TV.setText(data.getChannelName());

        //a.直播进行中或休息中
        if (data.getStatus() == Contants.GAME_STATUS_UNDERWAY || data.getStatus() == Contants.GAME_STATUS_REST) {
            // Live or resting: the time text gives way to topTV02, the counter shows viewers, and
            // RightImage02 replaces the clock image and its container.
            personplayeritem_two_RightLL_topTV01.setVisibility(View.GONE);
            personplayeritem_two_RightLL_topTV02.setVisibility(View.VISIBLE);
            personNumber_textView.setVisibility(View.VISIBLE);
            // With getViewCount() at 120 the label reads 120人观看.
            personNumber_textView.setText(data.getViewCount() + "人观看");
            // The green arrow marks the viewer count; the pre-start branch uses the blue one for
            // followers.
            personNumber_textView.setBackgroundResource(R.drawable.arrowshortgreen01);
            personplayeritem_two_RightImage01.setVisibility(View.GONE);
            personplayeritem_two_RightImage01Fl.setVisibility(View.GONE);
            personplayeritem_two_RightImage02.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == Contants.GAME_STATUS_BEFORE) {
            //b.直播未开始
            personplayeritem_two_RightLL_topTV01.setVisibility(View.VISIBLE);
            personplayeritem_two_RightLL_topTV02.setVisibility(View.GONE);
            // Before the start, topTV01 carries getTime() in place of topTV02.
            personplayeritem_two_RightLL_topTV01.setText(data.getTime());
            personNumber_textView.setVisibility(View.VISIBLE);
            // With getFollowCount() at 35 the label reads 35人关注.
            personNumber_textView.setText(data.getFollowCount() + "人关注");
            personNumber_textView.setBackgroundResource(R.drawable.arrowshortblue01);
            personplayeritem_two_RightImage02.setVisibility(View.GONE);
            personplayeritem_two_RightImage01.setVisibility(View.VISIBLE);
            personplayeritem_two_RightImage01Fl.setVisibility(View.VISIBLE);
            // The clock image reflects follow state: clock_02 when the item is followed, clock_01
            // otherwise.
            if (data.isFollowed()) {
                personplayeritem_two_RightImage01.setBackgroundResource(R.drawable.clock_02);
            } else {
                personplayeritem_two_RightImage01.setBackgroundResource(R.drawable.clock_01);
            }
        } else if (data.getStatus() == Contants.GAME_STATUS_END) {
            //c.直播结束
            personplayeritem_two_RightLL_topTV01.setVisibility(View.VISIBLE);
            personplayeritem_two_RightLL_topTV02.setVisibility(View.GONE);
            // After the end only the time stays; the counter and all right-side images are hidden.
            personplayeritem_two_RightLL_topTV01.setText(data.getTime());
            personNumber_textView.setVisibility(View.GONE);
            personplayeritem_two_RightImage01.setVisibility(View.GONE);
            personplayeritem_two_RightImage01Fl.setVisibility(View.GONE);
            personplayeritem_two_RightImage02.setVisibility(View.GONE);
        }

        //是否显示日期
        if (data.isDateVisible()) {
            // Runs for every status; if the status matched none of the three branches, the right
            // panel keeps whatever visibility and text it last had and only this header changes.
            matchitem_one.setVisibility(View.VISIBLE);
        } else {
            matchitem_one.setVisibility(View.GONE);
        }
    }
}
