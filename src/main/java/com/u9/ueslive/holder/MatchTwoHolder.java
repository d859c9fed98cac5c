/*
 * Binds a MatchData record of another bean type to the same matchitem_two row layout. It shows the
 * teams, icons, name, start time, status text, follow count and the date header. initView caches
 * the widgets in fields before FillView writes into them. Colours are chosen by comparing the
 * status message text, and the only visibility FillView changes is the date header's.
 */
package com.u9.ueslive.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.bean.MatchData;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

public class MatchTwoHolder extends BaseHolder<MatchData> {

    View view;
    ImageView matchitem_two_left_imageView,matchitem_two_right_imageView;
    TextView matchitem_two_left_textView,matchitem_two_middle_textView01,matchitem_two_middle_textView02,matchitem_two_middle_textView03,
            matchitem_two_right_textView01;
    ImageView matchitem_two_middle_imageView;
    TextView matchitem_one_tv01;
    TextView matchitem_right_textView02;
    LinearLayout matchitem_one;

    public MatchTwoHolder() {
    }

    @Override
    public View initView() {

        view = UIUtils.inflate(R.layout.matchitem_two);

        matchitem_two_left_imageView= (ImageView) view.findViewById(R.id.matchitem_two_left_imageView);
        matchitem_two_left_textView= (TextView) view.findViewById(R.id.matchitem_two_left_textView);
        matchitem_two_middle_textView01= (TextView) view.findViewById(R.id.matchitem_two_middle_textView01);
        matchitem_two_middle_imageView= (ImageView) view.findViewById(R.id.matchitem_two_middle_imageView);
        matchitem_two_middle_textView02= (TextView) view.findViewById(R.id.matchitem_two_middle_textView02);
        matchitem_two_middle_textView03= (TextView) view.findViewById(R.id.matchitem_two_middle_textView03);
        matchitem_two_right_imageView= (ImageView) view.findViewById(R.id.matchitem_two_right_imageView);
        matchitem_two_right_textView01= (TextView) view.findViewById(R.id.matchitem_two_right_textView01);
        matchitem_right_textView02= (TextView) view.findViewById(R.id.matchitem_right_textView02);

        matchitem_one = (LinearLayout) view.findViewById(R.id.matchitem_one);

        matchitem_one_tv01 = (TextView) view.findViewById(R.id.matchitem_one_tv01);
        return view;
    }



    @Override
    public void FillView() {
        MatchData matchBean2 = getData();

        //设置旗帜和战队名字
        UIUtils.getBitmapUtils().display(matchitem_two_left_imageView,matchBean2.getIcon1());
        matchitem_two_left_textView.setText(matchBean2.getTeam1());

        //设置赛事标题
        matchitem_two_middle_textView01.setText(matchBean2.getName());

        // The clock icon and the time are set on every bind, whatever the status.
        matchitem_two_middle_imageView.setBackgroundResource(R.drawable.clock2x);


        matchitem_two_middle_textView02.setText(matchBean2.getTime());


        // The status message is shown as-is, and its exact text then picks both backgrounds.
        matchitem_two_middle_textView03.setText(matchBean2.getStatusMsg());

        //判断状态
        if(matchBean2.getStatusMsg().equals("正在进行")){
            // "正在进行" maps to ss1 with a green arrow and "未开始" to ss3 with a grey arrow. Any other
            // text falls to ss4 with a blue arrow.
            matchitem_two_middle_textView03.setBackgroundResource(R.drawable.ss1);
            matchitem_two_right_textView01.setBackgroundResource(R.drawable.arrow_green);
        }else if(matchBean2.getStatusMsg().equals("未开始")){
            matchitem_two_middle_textView03.setBackgroundResource(R.drawable.ss3);
            matchitem_two_right_textView01.setBackgroundResource(R.drawable.arrow_grey);
        }else{
            matchitem_two_middle_textView03.setBackgroundResource(R.drawable.ss4);
            matchitem_two_right_textView01.setBackgroundResource(R.drawable.arrow_blue);
        }


        UIUtils.getBitmapUtils().display(matchitem_two_right_imageView,matchBean2.getIcon2());
        // Appending "" turns the follow count into text, so 35 shows as "35". Passing the int
        // straight to setText would make Android treat it as a string resource id.
        matchitem_two_right_textView01.setText(matchBean2.getFollowCount()+"");


        matchitem_right_textView02.setText(matchBean2.getTeam2());

        matchitem_one_tv01.setText(matchBean2.getDate());

        //设置是否显示当前条目
        if(matchBean2.isDateVisible()){
            // Set on every bind from isDateVisible, so a reused row never keeps the previous
            // record's header state.
            matchitem_one.setVisibility(View.VISIBLE);
        }else {
            matchitem_one.setVisibility(View.GONE);
        }

    }
}
