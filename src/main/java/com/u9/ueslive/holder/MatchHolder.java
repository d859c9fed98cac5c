/*
 * Binds one match record to a list row built from the matchitem_two layout. initView inflates the
 * row and caches its widgets in fields, and FillView, which needs those fields set first, copies
 * the record's teams, icons, name and date into them. FillView then picks one of three widget
 * arrangements by status: underway or at rest, not started, or ended. A row can be bound again to
 * another record, so each branch sets the visibility of the widgets it relies on and keeps
 * score_textview and matchitem_two_middle_rl opposite, so only the score or the start time shows.
 * A pre-match row with betting switched on opens the betting screen on tap, passing the stored
 * match id.
 */
package com.u9.ueslive.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.activity.GuessOperateActivity;
import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.net.match.bean.MatchBean;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.io.IOException;

public class MatchHolder<T> extends BaseHolder<MatchBean.MatchData> {

    View view;
    ImageView matchitem_two_left_imageView,matchitem_two_right_imageView;
    TextView matchitem_two_left_textView,matchitem_two_middle_textView01,matchitem_two_middle_textView02,matchitem_two_middle_textView03,
            matchitem_two_middle_textView04,matchitem_two_right_textView01;
    ImageView matchitem_two_middle_imageView;
    TextView matchitem_one_tv01;
    TextView matchitem_right_textView02;
    LinearLayout matchitem_one;
    /**
     * Set on every FillView. The tap listener reads this field at click time, so a reused row
     * opens the match it was last bound to.
     */
    String matchId;
    /**
     * Read once when the row is inflated, not again on each bind.
     */
    Boolean isLogin=null;

    private TextView  score_textview;
    private LinearLayout matchitem_two_middle_rl;
    String matchTeamIcon1;
    String matchTeamIcon2;
    String matchTeamName1;
    String matchTeamName2;

    @Override
    public View initView() {
        //判断用户是否登录
        isLogin= RyPlatform.getInstance().
                getUserCenter().isLogined();

        view = UIUtils.inflate(R.layout.matchitem_two);

        matchitem_two_left_imageView= (ImageView) view.findViewById(R.id.matchitem_two_left_imageView);

        matchitem_two_right_imageView= (ImageView) view.findViewById(R.id.matchitem_two_right_imageView);

        matchitem_two_left_textView= (TextView) view.findViewById(R.id.matchitem_two_left_textView);

        matchitem_two_middle_textView01= (TextView) view.findViewById(R.id.matchitem_two_middle_textView01);

        matchitem_two_middle_imageView= (ImageView) view.findViewById(R.id.matchitem_two_middle_imageView);

        matchitem_two_middle_textView02= (TextView) view.findViewById(R.id.matchitem_two_middle_textView02);

        matchitem_two_middle_textView03= (TextView) view.findViewById(R.id.matchitem_two_middle_textView03);

        matchitem_two_middle_textView04= (TextView) view.findViewById(R.id.matchitem_two_middle_textView04);

        matchitem_two_right_textView01= (TextView) view.findViewById(R.id.matchitem_two_right_textView01);

        matchitem_right_textView02= (TextView) view.findViewById(R.id.matchitem_right_textView02);


        // These two are shown alternately: FillView makes one VISIBLE and the other GONE whenever
        // it switches between the score and the start time.
        matchitem_two_middle_rl= (LinearLayout) view.findViewById(R.id.matchitem_two_middle_rl);
        score_textview= (TextView) view.findViewById(R.id.score_textview);


        matchitem_one = (LinearLayout) view.findViewById(R.id.matchitem_one);

        matchitem_one_tv01 = (TextView) view.findViewById(R.id.matchitem_one_tv01);
        return view;
    }

    @Override
    public void FillView() throws IOException {
        //得到当前条目的数据
        MatchBean.MatchData  matchBean = getData();

        //把id存储到成员当中
        matchId = matchBean.getId();

        matchTeamIcon1=matchBean.getIcon1();

        matchTeamIcon2=matchBean.getIcon2();

        matchTeamName1=matchBean.getTeam1();

        matchTeamName2=matchBean.getTeam2();

        //设置旗帜和战队名字
        UIUtils.getBitmapUtils().display(matchitem_two_left_imageView,matchTeamIcon1);
        UIUtils.getBitmapUtils().display(matchitem_two_right_imageView,matchTeamIcon2);
        matchitem_two_left_textView.setText(matchTeamName1);
        matchitem_right_textView02.setText(matchTeamName2);

        matchitem_two_middle_textView01.setText(matchBean.getName());
        // The date goes into the header row matchitem_one, whose visibility is decided at the end
        // of FillView by isDateVisible.
        matchitem_one_tv01.setText(matchBean.getDate());

        //判断赛事是否正在进行或中场休息（根据返回的status的值进行显现）
        //正在进行或中场休息
        if(matchBean.getStatus()==Contants.GAME_STATUS_UNDERWAY||matchBean.getStatus()==Contants.GAME_STATUS_REST){
            //正在进行
            if(matchBean.getStatus()==Contants.GAME_STATUS_UNDERWAY){
                //设置正在进行
                matchitem_two_middle_textView03.setText("正在进行");
                // Each live state pairs its label with its own background: ss1 for underway here
                // and ss2 for rest below.
                matchitem_two_middle_textView03.setBackgroundResource(R.drawable.ss1);
                //中场休息
            }else{
                //设置中场休息
                matchitem_two_middle_textView03.setText("中场休息");
                matchitem_two_middle_textView03.setBackgroundResource(R.drawable.ss2);
            }
            //设置正在进行和中场休息共同的两个，竞猜和未开始可共用（视觉效果）
            //设置自定义标事竞猜可见性
            matchitem_two_middle_textView04.setVisibility(View.GONE);
            // Live states never show the betting label, so it is hidden and the state label shown,
            // even if a pre-match bind left them the other way round.
            matchitem_two_middle_textView03.setVisibility(View.VISIBLE);

            //设置(XX人在线)
            if(matchitem_two_right_textView01.getVisibility()==View.GONE){
                // Both branches end with the same text and green background. The GONE branch also
                // brings the view back after an ended-match bind hid it. Example: an online count
                // of 120 shows as "120人在线".
                matchitem_two_right_textView01.setVisibility(View.VISIBLE);
                matchitem_two_right_textView01.setText(matchBean.getOnlineCount()+"人在线");
                matchitem_two_right_textView01.setBackgroundResource(R.drawable.arrowshortgreen01);
            }else if(matchitem_two_right_textView01.getVisibility()==View.VISIBLE){
                matchitem_two_right_textView01.setText(matchBean.getOnlineCount()+"人在线");
                matchitem_two_right_textView01.setBackgroundResource(R.drawable.arrowshortgreen01);
            }

            //设置比分
            if(score_textview.getVisibility()== View.GONE){
                // Switching from the time block to the score. The time block is hidden only in
                // this branch, because a visible score means the pair is already in this
                // arrangement. The score text comes from getStatusMsg.
                score_textview.setVisibility(View.VISIBLE);
                matchitem_two_middle_rl.setVisibility(View.GONE);
                score_textview.setText(matchBean.getStatusMsg());
            }else if(score_textview.getVisibility()==View.VISIBLE){
                score_textview.setText(matchBean.getStatusMsg());
            }

            //未开始
        } else if(matchBean.getStatus()==Contants.GAME_STATUS_BEFORE){
            //设置自定义标事竞猜可见性
            if(matchBean.getLotterySwitch()==0){
                //设置未开始是否开启竞猜测标记
                matchitem_two_middle_textView03.setText(matchBean.getStatusMsg());
                // With betting off (switch 0), the state label shows the status message on the ss4
                // background.
                matchitem_two_middle_textView03.setBackgroundResource(R.drawable.ss4);
            }

            //设置竞猜可见
            if(matchBean.getLotterySwitch()==1){
                //设置竞猜
                matchitem_two_middle_textView04.setVisibility(View.VISIBLE);
                // With betting on, the betting label replaces the state label.
                matchitem_two_middle_textView03.setVisibility(View.GONE);

                // A new listener replaces the old one on each such bind. It calls with the matchId
                // field rather than the local record.
                matchitem_two_middle_textView04.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterGuessOperatePager(matchId);
                    }
                });
            }else{
                // Any switch value other than 1 shows the state label. A value that is neither 0
                // nor 1 leaves that label's text and background as the previous bind set them.
                matchitem_two_middle_textView04.setVisibility(View.GONE);
                matchitem_two_middle_textView03.setVisibility(View.VISIBLE);
            }

            //设置(XX人关注)
            if(matchitem_two_right_textView01.getVisibility()==View.GONE){
                matchitem_two_right_textView01.setVisibility(View.VISIBLE);
                // Same pattern as the live branch, but with the follow count and a blue
                // background. Example: a count of 8 shows as "8人关注".
                matchitem_two_right_textView01.setText(matchBean.getFollowCount()+"人关注");
                matchitem_two_right_textView01.setBackgroundResource(R.drawable.arrowshortblue01);
            }else if(matchitem_two_right_textView01.getVisibility()==View.VISIBLE){
                matchitem_two_right_textView01.setText(matchBean.getFollowCount()+"人关注");
                matchitem_two_right_textView01.setBackgroundResource(R.drawable.arrowshortblue01);
            }

            //设置时间
            if(matchitem_two_middle_rl.getVisibility()==View.GONE){
                // Mirror of the score switch: the start time is shown and the score hidden only
                // when coming from the score arrangement. Both branches refresh the clock icon and
                // the time text.
                matchitem_two_middle_rl.setVisibility(View.VISIBLE);
                score_textview.setVisibility(View.GONE);
                matchitem_two_middle_imageView.setBackgroundResource(R.drawable.clock2x);
                matchitem_two_middle_textView02.setText(matchBean.getTime());
            }else if(matchitem_two_middle_rl.getVisibility()==View.VISIBLE){
                matchitem_two_middle_imageView.setBackgroundResource(R.drawable.clock2x);
                matchitem_two_middle_textView02.setText(matchBean.getTime());
            }

            //如果赛事已结束
        }else if(matchBean.getStatus()==Contants.GAME_STATUS_END){
            //设置上已结束
            matchitem_two_middle_textView04.setVisibility(View.GONE);
            // Ended matches show a fixed label on ss3 and never the betting label.
            matchitem_two_middle_textView03.setVisibility(View.VISIBLE);
            matchitem_two_middle_textView03.setText("已结束");
            matchitem_two_middle_textView03.setBackgroundResource(R.drawable.ss3);

            //隐藏时间
            if(matchitem_two_middle_rl.getVisibility()==View.VISIBLE){
                // The start time and the online or follow count both disappear for finished
                // matches.
                matchitem_two_middle_rl.setVisibility(View.GONE);
            }
            //隐藏在线总人数
            if(matchitem_two_right_textView01.getVisibility()==View.VISIBLE){
                matchitem_two_right_textView01.setVisibility(View.GONE);
            }


            //显示比分
            if(score_textview.getVisibility()==View.GONE){
                score_textview.setVisibility(View.VISIBLE);
                // Shows the final score text; the time block was already hidden just above.
                matchitem_two_middle_rl.setVisibility(View.GONE);
                score_textview.setText(matchBean.getStatusMsg());
            }else if(score_textview.getVisibility()==View.VISIBLE){
                score_textview.setText(matchBean.getStatusMsg());
            }
        }

        if(matchBean.isDateVisible()){
            // isDateVisible alone decides whether the date header row shows. It is set on every
            // bind, so a reused row never keeps the previous record's choice.
            matchitem_one.setVisibility(View.VISIBLE);
        }else {
            matchitem_one.setVisibility(View.GONE);
        }
    }

    //点击进入竞猜界面的响应
    public void enterGuessOperatePager(String matchId){
        // The intent names the activity from FactoryFragment but is started through
        // UIUtils.getContext(). FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that
        // is not an Activity.
        Intent intent=new Intent(FactoryFragment.getInstacne().getFragmentActivity(),
                GuessOperateActivity.class);

        // The id travels under the extra key "matchId".
        intent.putExtra("matchId",matchId);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        UIUtils.getContext().startActivity(intent);
    }
}
