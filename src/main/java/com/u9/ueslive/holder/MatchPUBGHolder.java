/*
 * Binds one PUBG-style match record to a row of the item_pubg_match_body layout, with a date
 * header on top. initView looks up every widget once into fields, and FillView, which needs them,
 * fills in the name, weekday, date and time. It splits the front_report string into four
 * positional parts for three texts and a mode icon, then picks the state text, icons and detail
 * button by numeric status. It also compares this record with the one held in getmExtData and
 * hides the header and divider when both share a date, so consecutive matches on one day sit under
 * one header. enterGuessOperatePager starts the betting screen for a given id.
 */
package com.u9.ueslive.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.activity.GuessOperateActivity;
import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.net.match.bean.MatchBean;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.io.IOException;

/*
* 赛事列表*/
public class MatchPUBGHolder<T> extends BaseHolder<MatchBean.MatchData> {

    View view;
    TextView tv_item_pubg_body_title_date, tv_item_pubg_body_title_title,
            tv_item_pubg_body_title_xingqi, tv_item_pubg_body_title_match, tv_item_pubg_content_state, tv_item_pubg_content_time,
            tv_item_pubg_content_team, tv_item_pubg_content_num, tv_item_pubg_body_details;
    ImageView  iv_pubg_state,iv_item_pubg_type;
    RelativeLayout relative_pubg_state;
    LinearLayout linear_item_pubg_head;
    View view_item_pubg_line;
    /**
     * Set on every FillView, so it always holds the id of the record currently bound.
     */
    String matchId;
    Boolean isLogin=null;

    @Override
    public View initView() {
        //判断用户是否登录
        isLogin= RyPlatform.getInstance().
                getUserCenter().isLogined();
        view = UIUtils.inflate(R.layout.item_pubg_match_body);
        tv_item_pubg_body_title_date = (TextView) view.findViewById(R.id.tv_item_pubg_body_title_date);
        tv_item_pubg_body_title_title = (TextView) view.findViewById(R.id.tv_item_pubg_body_title_title);
        tv_item_pubg_body_title_xingqi = (TextView) view.findViewById(R.id.tv_item_pubg_body_title_xingqi);
        tv_item_pubg_body_title_match = (TextView) view.findViewById(R.id.tv_item_pubg_body_title_match);
        tv_item_pubg_content_state = (TextView) view.findViewById(R.id.tv_item_pubg_content_state);
        tv_item_pubg_content_time = (TextView) view.findViewById(R.id.tv_item_pubg_content_time);
        tv_item_pubg_content_team = (TextView) view.findViewById(R.id.tv_item_pubg_content_team);
        tv_item_pubg_content_num = (TextView) view.findViewById(R.id.tv_item_pubg_content_num);
        tv_item_pubg_body_details=(TextView)view.findViewById(R.id.tv_item_pubg_body_details);
        iv_pubg_state = (ImageView) view.findViewById(R.id.iv_pubg_state);
        iv_item_pubg_type=(ImageView) view.findViewById(R.id.iv_item_pubg_type);
        relative_pubg_state = (RelativeLayout) view.findViewById(R.id.relative_pubg_state);
        view_item_pubg_line=view.findViewById(R.id.view_item_pubg_line);
        linear_item_pubg_head=(LinearLayout)view.findViewById(R.id.linear_item_pubg_head);
        return view;
    }

    @Override
    public void FillView() throws IOException {
        //当前的数据
        MatchBean.MatchData matchBean = getData();
        //上一个的数据
        MatchBean.MatchData matchBeanPre = (MatchBean.MatchData) getmExtData();
        //把id存储到成员当中
        matchId = matchBean.getId();
        //赛事名
        tv_item_pubg_body_title_title.setText(matchBean.getName());
        //星期
        tv_item_pubg_body_title_xingqi.setText(matchBean.getWeekdate());
        //日期
        tv_item_pubg_body_title_date.setText(matchBean.getMonthdate());
        //时间
        tv_item_pubg_content_time.setText(matchBean.getTime());
        String[] results;
        // A report with fewer than four parts, including an empty one, is swapped for four nulls,
        // so all three texts go blank and the mode icon is cleared. Example: "A|B|C|" gives only
        // three parts, because split drops trailing empty strings, so none of it is shown.
        if (!TextUtils.isEmpty(matchBean.getFront_report())) {
            // split takes a regular expression, so the pipe is escaped. An unescaped | would split
            // between every character.
            String strSplit = "\\|";
            String report = matchBean.getFront_report();
            //以|做分割
            results = report.split(strSplit);
            //判断是否赋值
            if (results == null || results.length < 4) {
                //没有赋值赋为null
                results = new String[4];
            }
        } else {
            results = new String[4];
        }
        // Parts map by position: 0 is the match label, 1 the team text, 2 the count text and 3 the
        // mode. Example: "A|B|C|双排" shows A, B and C and the ico_shuang_2x icon.
        tv_item_pubg_body_title_match.setText(results[0]);
        tv_item_pubg_content_team.setText(results[1]);
        tv_item_pubg_content_num.setText(results[2]);
        //如果是单排
        if (!TextUtils.isEmpty(results[3])&&results[3].equals("单排")) {
            iv_item_pubg_type.setImageResource(R.drawable.ico_dan_2x);
            //如果是双排
        } else if(!TextUtils.isEmpty(results[3])&&results[3].equals("双排")) {

            iv_item_pubg_type.setImageResource(R.drawable.ico_shuang_2x);
            //如果是四排
        }else if(!TextUtils.isEmpty(results[3])&&results[3].equals("四排")) {
            iv_item_pubg_type.setImageResource(R.drawable.ico_si_2x);
        }else {
            // Resource id 0 clears the image, so a mode text outside the three matched leaves no
            // icon from an earlier bind.
            iv_item_pubg_type.setImageResource(0);
        }
        //状态（1:进行中；3:已结束；4:未开始）
        if (matchBean.getStatus() == 1) {
            // Status 1 gets the live look and a green "视频直播" button. Status values other than 1, 3
            // and 4 change none of these widgets, so they keep what the previous bind set.
            tv_item_pubg_content_state.setText("进行中");
            iv_pubg_state.setImageResource(R.drawable.living_right_2x);
            relative_pubg_state.setBackgroundResource(R.drawable.living_left_2x);
            tv_item_pubg_body_details.setText("视频直播");
            tv_item_pubg_body_details.setTextColor(Color.WHITE);
            tv_item_pubg_body_details.setBackgroundResource(R.drawable.shape_green_bg_corners);

        } else if (matchBean.getStatus() == 3) {
                // Status 3 gets the finished look and a gray "数据详情" button.
                tv_item_pubg_content_state.setText("已结束");
            iv_pubg_state.setImageResource(R.drawable.over_right_2x);
            tv_item_pubg_body_details.setTextColor(Color.WHITE);
            relative_pubg_state.setBackgroundResource(R.drawable.over_left_2x);
            tv_item_pubg_body_details.setText("数据详情");
            tv_item_pubg_body_details.setBackgroundResource(R.drawable.shape_gray_bg_corners);
        } else if (matchBean.getStatus() == 4) {
            // Status 4 gets the not-started look and a gray "敬请期待" button.
            tv_item_pubg_content_state.setText("未开始");
            iv_pubg_state.setImageResource(R.drawable.notbegin_right);
            relative_pubg_state.setBackgroundResource(R.drawable.notbegin_left);
            tv_item_pubg_body_details.setText("敬请期待");
            tv_item_pubg_body_details.setTextColor(Color.WHITE);
            tv_item_pubg_body_details.setBackgroundResource(R.drawable.shape_gray_bg_corners);
        }

        // The header and divider are hidden only when the extra record has a non-empty date equal
        // to this one. In every other case both are shown, so both are set on every bind.
        if(matchBeanPre!=null &&!TextUtils.isEmpty(matchBeanPre.getDate())){
            if(matchBean.getDate().equals(matchBeanPre.getDate())){
                view_item_pubg_line.setVisibility(View.GONE);
                linear_item_pubg_head.setVisibility(View.GONE);
            }else{
                linear_item_pubg_head.setVisibility(View.VISIBLE);
                view_item_pubg_line.setVisibility(View.VISIBLE);
            }
        }else {
            linear_item_pubg_head.setVisibility(View.VISIBLE);
            view_item_pubg_line.setVisibility(View.VISIBLE);
        }

    }

    //点击进入竞猜界面的响应
    public void enterGuessOperatePager(String matchId) {
        // Same launch as in the other match holder: the activity comes from FactoryFragment and
        // the start goes through UIUtils.getContext() with FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(FactoryFragment.getInstacne().getFragmentActivity(),
                GuessOperateActivity.class);

        intent.putExtra("matchId", matchId);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        UIUtils.getContext().startActivity(intent);
    }
}
