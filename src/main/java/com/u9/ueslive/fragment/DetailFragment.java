/*
 * Shows one match's detail screen: the teams, scores, start time, a status badge with a follower
 * or online count, a score list and a live-type label. onRequestData asks the shared
 * DetailProtocol to fetch data, and onSuccessView inflates the layout, binds the views and wires
 * the replay/live row to open the live screen. updateDetailData then copies room data and scores
 * from the MatchDetail singleton into fields and calls setDetailData to fill the views. That order
 * matters: setDetailData reads views bound in onSuccessView, the protocol stored in onRequestData
 * and the room data stored in updateDetailData, so calling it earlier would dereference null
 * fields.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.adapter.DetailAdapter;
import com.u9.ueslive.bean.DetailData;
import com.u9.ueslive.bean.MatchDetail;
import com.u9.ueslive.bean.RoomData;
import com.u9.ueslive.bean.ScoreData;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.protocol.DetailProtocol;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DetailFragment extends BaseFragment {
    private View view;
    private ImageView datail_Layout01_LeftImageView;
    private TextView detail_Layout01_LeftTextView;
    private TextView detail_Layout01_middleTextView01one;
    private TextView detail_Layout01_middleTextView01two;
    private TextView detail_Layout01_middleTextView01three;
    private TextView detail_Layout01_middleTextView02;
    private TextView detail_Layout01_middleTextView03;
    private ImageView detail_Layout01_rightImageView;
    private TextView detail_Layout01_rightTextView;
    private TextView detail_Layout01_rightTopTv;

    private ImageView detail_Layout02_middle_LeftIV;
    private TextView detail_Layout02_middle_LeftTV01;
    private TextView detail_Layout02_middle_LeftTV02;
    private ImageView detail_Layout02_middle_RightIv;
    private TextView detail_Layout02_middle_RightTV02;
    private RelativeLayout detail_Layout03;
    private LinearLayout lookBack_Layout01;
    private ImageView LookBack_Layout01_IV;
    private TextView LookBack_Layout01_TV;
    private TextView detail_Layout03_TV;
    private ImageView detail_Layout02_ImageView;
    private RelativeLayout detail_Layout04;
    private ImageView detail_Layout04_IV01;
    private ImageView detail_Layout04_IV02;
    private TextView detail_Layout04_TV01;
    private TextView detail_Layout04_TV02;
    private TextView detail_Layout04_TV03;
    private TextView tv02;
    private TextView tv03;
    private ListView fragment_detail_ListView;
    /**
     * Snapshot from MatchDetail taken by updateDetailData; setDetailData reads it, so it must be
     * non-null before that call.
     */
    private RoomData roomData;
    private DetailData detailData;
    private List<ScoreData> scoreList;
    /**
     * Kept so setDetailData can read the follower count, online count and match status from the
     * same protocol instance that made the request.
     */
    private DetailProtocol detailProtocol;
    private LinearLayout detail_Layout05;
    private RelativeLayout detail_Layout05_one;
    private TextView detail_Layout05_one_TV01;
    private TextView detail_Layout05_one_TV02;
    private TextView detail_Layout05_one_TV03;
    private TextView matchitem_two_middle_textView03;
    private TextView matchitem_two_right_textView01;
    private ImageView win_imageView01;
    private ImageView win_imageView02;
    /**
     * The protocol is a singleton, so this stores the shared instance and starts its request; the
     * counts and status shown later come from it.
     */
    @Override
    protected void onRequestData() {
            //create protocol
            detailProtocol = DetailProtocol.getInstance();
            //request data
            detailProtocol.request();
    }

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        // With a null parent, the layout is inflated as a standalone tree and returned as the
        // fragment's content.
        view = inflater.inflate(R.layout.fragment_detail,null);
        datail_Layout01_LeftImageView = (ImageView)view.findViewById(R.id.detail_layout01_leftImageView);
        detail_Layout01_LeftTextView = (TextView)view.findViewById(R.id.detail_layout01_leftTextView);
        detail_Layout01_middleTextView01one = (TextView)view.findViewById(R.id.detail_Layout01_middleTextView01one);
        detail_Layout01_middleTextView01two = (TextView)view.findViewById(R.id.detail_Layout01_middleTextView01two);
        detail_Layout01_middleTextView01three = (TextView)view.findViewById(R.id.detail_Layout01_middleTextView01three);
        detail_Layout01_middleTextView02 = (TextView)view.findViewById(R.id.detail_Layout01_middleTextView02);
        detail_Layout01_middleTextView03 = (TextView)view.findViewById(R.id.detail_Layout01_middleTextView03);
        detail_Layout01_rightImageView = (ImageView)view.findViewById(R.id.detail_layout01_rightImageView);
        detail_Layout01_rightTextView = (TextView)view.findViewById(R.id.detail_layout01_rightTextView);
        detail_Layout01_rightTopTv = (TextView)view.findViewById(R.id.detail_Layout01_rightTopTv);

        detail_Layout02_ImageView = (ImageView)view.findViewById(R.id.detail_Layout02_ImageView);
        detail_Layout02_middle_LeftIV = (ImageView)view.findViewById(R.id.detail_Layout02_middle_leftIV);
        detail_Layout02_middle_LeftTV01 = (TextView)view.findViewById(R.id.detail_Layout02_middle_leftTV01);
        detail_Layout02_middle_LeftTV02 = (TextView)view.findViewById(R.id.detail_Layout02_middle_LeftTV02);
        detail_Layout02_middle_RightIv = (ImageView)view.findViewById(R.id.detail_Layout02_middle_RightIV);
        detail_Layout02_middle_RightTV02 = (TextView)view.findViewById(R.id.detail_Layout02_middle_RightTV02);

        detail_Layout03 = (RelativeLayout)view.findViewById(R.id.detail_layout03);

        lookBack_Layout01 = (LinearLayout)view.findViewById(R.id.lookBack_Layout01);
        // Tapping the row builds the same extras as JumpToLive and opens the live screen for the
        // protocol's current match id.
        lookBack_Layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Reads MatchDetail directly instead of the field, so a tap still works before
                // updateDetailData has run. Team names are added only when room data exists; the
                // url and match id are always passed.
                RoomData roomData = MatchDetail.getInstance().getRoomData();
                if(roomData != null) {
                    bundle.putString("team_a", roomData.getTeam1());
                    bundle.putString("team_b", roomData.getTeam2());
                }
                bundle.putString("url",DetailProtocol.getInstance().getTargetUrl());
                String id = DetailProtocol.getInstance().getMatchId();
                U9Utils.startLiveActivity(DetailFragment.this.getActivity(),id,bundle);
            }
        });
        LookBack_Layout01_IV = (ImageView)view.findViewById(R.id.lookBack_Layout01_IV);
        LookBack_Layout01_TV = (TextView)view.findViewById(R.id.LookBack_Layout01_TV);
        detail_Layout03_TV = (TextView)view.findViewById(R.id.detail_Layout03_Tv);

        detail_Layout04 = (RelativeLayout)view.findViewById(R.id.detail_Layout04);
        detail_Layout04_IV01 = (ImageView)view.findViewById(R.id.detail_Layout04_IV01);
        detail_Layout04_IV02 = (ImageView)view.findViewById(R.id.detail_Layout04_IV02);
        detail_Layout04_TV01 = (TextView)view.findViewById(R.id.detail_Layout04_TV01);
        detail_Layout04_TV02 = (TextView)view.findViewById(R.id.detail_Layout04_TV02);
        detail_Layout04_TV03 = (TextView)view.findViewById(R.id.detail_Layout04_TV03);
        tv02 = (TextView) view.findViewById(R.id.tv02);
        tv03 = (TextView) view.findViewById(R.id.tv03);

        fragment_detail_ListView = (ListView)view.findViewById(R.id.fragment_detail_listView);

        return view;
    }

    /**
     * Refreshes both cached values from the singleton before redrawing. Call it only after
     * onSuccessView, because setDetailData writes into the bound views.
     */
    public void updateDetailData(){
        roomData = MatchDetail.getInstance().getRoomData();
        scoreList = MatchDetail.getInstance().getScoreList();
        //updata view
        setDetailData();
    }


    /**
     * Builds a Bundle with "team_a" and "team_b" when room data is present, plus "url" from the
     * protocol, then starts the live screen with the protocol's match id.
     */
    private void JumpToLive() {
        Bundle bundle = new Bundle();
        RoomData roomData = MatchDetail.getInstance().getRoomData();
        if(roomData != null){
            bundle.putString("team_a",roomData.getTeam1());
            bundle.putString("team_b",roomData.getTeam2());
        }
        bundle.putString("url",DetailProtocol.getInstance().getTargetUrl());
        String id = DetailProtocol.getInstance().getMatchId();

        U9Utils.startLiveActivity(DetailFragment.this.getActivity(),id,bundle);
    }

    /**
     * Fills every section from roomData, scoreList and detailProtocol, then sets visibility by
     * match status. All three must be non-null, and the views must already be bound.
     */
    public void setDetailData(){

        // Both team icons are loaded twice: once in the header and again in the detail_Layout04
        // score header.
        UIUtils.getBitmapUtils().display(datail_Layout01_LeftImageView,roomData.getIcon1());
        detail_Layout01_LeftTextView.setText(roomData.getTeam1());
        detail_Layout01_middleTextView01one.setText(roomData.getScore1());
        detail_Layout01_middleTextView01three.setText(roomData.getScore2());

        detail_Layout01_rightTextView.setText(roomData.getTeam2());
        // The start date goes through FormatTime, which treats it as seconds since the epoch.
        detail_Layout01_middleTextView02.setText(
                FormatTime("MM月dd日 HH:mm", roomData.getStartDate()));
        UIUtils.getBitmapUtils().display(detail_Layout01_rightImageView,roomData.getIcon2());

        UIUtils.getBitmapUtils().display(detail_Layout04_IV01,roomData.getIcon1());
        UIUtils.getBitmapUtils().display(detail_Layout04_IV02,roomData.getIcon2());

        detail_Layout02_middle_LeftTV02.setText(roomData.getName());
        // A new adapter is built on every refresh, so the list always shows the scoreList captured
        // by the last updateDetailData.
        fragment_detail_ListView.setAdapter(new DetailAdapter(scoreList,
                fragment_detail_ListView));

        long fllowCount = detailProtocol.getFollowCount();
        long onlineCount = detailProtocol.getOnlineCount();
        long status = detailProtocol.getMatchStatus();

        // Three cases. Before the start, the badge shows the follower count. While underway or at
        // the break, it shows the online count. Any other status counts as ended. For example,
        // status GAME_STATUS_REST takes the second branch, shows "中场休息" on ss2 and "N人在线" on the
        // green arrow.
        if(status == Contants.GAME_STATUS_BEFORE){
            detail_Layout01_middleTextView03.setText("未开始");
            detail_Layout01_middleTextView03.setBackgroundResource(R.drawable.ss4);
            // The ended branch sets this badge to GONE, so a later refresh into a pre-match or
            // live state must make it visible again.
            if(detail_Layout01_rightTopTv.getVisibility() == View.GONE) {
                detail_Layout01_rightTopTv.setVisibility(View.VISIBLE);
            }
            detail_Layout01_rightTopTv.setText(fllowCount + "人关注");
            detail_Layout01_rightTopTv.setBackgroundResource(R.drawable.arrowshortblue01);
            // Before the match there are no results, so the score header, list and their two
            // labels are hidden.
            detail_Layout04.setVisibility(View.GONE);
            fragment_detail_ListView.setVisibility(View.GONE);
            tv03.setVisibility(View.GONE);
            tv02.setVisibility(View.GONE);


        }else if (status == Contants.GAME_STATUS_UNDERWAY |
                status == Contants.GAME_STATUS_REST){

            // Only the label and background differ between running and break; the rest of the
            // branch is shared.
            if(status == Contants.GAME_STATUS_UNDERWAY){
                detail_Layout01_middleTextView03.setText("正在进行");
                detail_Layout01_middleTextView03.setBackgroundResource(R.drawable.ss1);
            }else{
                detail_Layout01_middleTextView03.setText("中场休息");
                detail_Layout01_middleTextView03.setBackgroundResource(R.drawable.ss2);
            }

            // Same re-show as above, in case an earlier refresh hid the badge.
            if(detail_Layout01_rightTopTv.getVisibility() == View.GONE) {
                detail_Layout01_rightTopTv.setVisibility(View.VISIBLE);
            }
            detail_Layout01_rightTopTv.setText(onlineCount + "人在线");
            detail_Layout01_rightTopTv.setBackgroundResource(R.drawable.arrowshortgreen01);
            detail_Layout04.setVisibility(View.GONE);
            fragment_detail_ListView.setVisibility(View.GONE);
            tv03.setVisibility(View.GONE);
            tv02.setVisibility(View.GONE);
        }
        else{
            detail_Layout01_middleTextView03.setText("已结束");
            detail_Layout01_middleTextView03.setBackgroundResource(R.drawable.ss3);
            // Finished matches show no follower or online count.
            detail_Layout01_rightTopTv.setVisibility(View.GONE);
            // The score section appears only when the list has at least one entry. A null list and
            // an empty list both hide the header, list and labels.
            if(scoreList != null && !scoreList.isEmpty()) {
                detail_Layout04.setVisibility(View.VISIBLE);
                fragment_detail_ListView.setVisibility(View.VISIBLE);
                tv03.setVisibility(View.VISIBLE);
                tv02.setVisibility(View.VISIBLE);
            }else{
                detail_Layout04.setVisibility(View.GONE);
                fragment_detail_ListView.setVisibility(View.GONE);
                tv03.setVisibility(View.GONE);
                tv02.setVisibility(View.GONE);
            }

        }

        // Maps live type 0–3 to a label. Any other value leaves the text from the previous refresh
        // unchanged. Each comparison calls getLiveType again, which reads the singleton each time.
        if(getLiveType() == 0){
            LookBack_Layout01_TV.setText("暂无直播");
        }else if(getLiveType() == 1){
            LookBack_Layout01_TV.setText("图文直播");
        }else if(getLiveType() == 2){
            LookBack_Layout01_TV.setText("视频直播");
        }else if(getLiveType() == 3){
            LookBack_Layout01_TV.setText("战况集锦");
        }

    }

    /**
     * Reads the singleton instead of the roomData field. If MatchDetail has no room data,
     * getRoomData() returns null and this throws NullPointerException.
     */
    public int getLiveType(){
        return MatchDetail.getInstance().getRoomData().getLiveType();
    }

    public void updateCommentCount(int newCount){
        detail_Layout03_TV.setText("");
    }

    /**
     * The input is multiplied by 1000, so it must be seconds. For example, 86400 becomes
     * 86,400,000 ms. With pattern "MM月dd日 HH:mm" in a UTC default zone, that gives "01月02日 00:00".
     * SimpleDateFormat uses the device's default time zone and locale, and a new instance is built
     * per call, so no formatter is shared between calls.
     */
    public String FormatTime(String pattern ,long milliseconds){
        Date date =new Date(milliseconds * 1000);
        //设置要显示的格式
        SimpleDateFormat sdf =new SimpleDateFormat(pattern);
        return sdf.format(date);
    }
}
