/*
 * Shows one entry of a bet list. initView inflates the item layout through the system
 * LayoutInflater and caches its text fields and three status panels. FillView reads a
 * LotteryMineData from getData and writes its bet time, bo, target name, odds, bet point and
 * result as text. The status code then chooses which panel is visible: 0 shows guessBetOk, 1
 * guessPrizing and 2 guessBetNo, while any other value hides all three. initView must run before
 * FillView.
 */
package com.u9.ueslive.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.bean.LotteryMineData;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.io.IOException;

/**
 * BaseHolder is used without a type argument, so FillView must cast getData; data of any other
 * type throws ClassCastException there.
 */
public class GuessListViewHolder extends BaseHolder {
    TextView guessDate, guessTimes, guessResult, guessBetScore,
            guessGameName, guessGroupName, guessTeamNameOne,
            guessTeamNameTwo, guessMode, guessBetTeamName, guessLose,guessBetOkScore;
    RelativeLayout guessDateItem;
    LayoutInflater inflater;
    int status;
    LotteryMineData lotteryMineData;
    //	状态相关的Layout
    LinearLayout guessPrizing, guessBetOk, guessBetNo;

    @Override
    public View initView() {
        inflater = (LayoutInflater) UIUtils.getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the view is returned unattached for the caller
        // to place.
        View view = inflater.inflate(R.layout.activity_guess_listview_item, null);
        guessDateItem = (RelativeLayout) view.findViewById(R.id.rl_Guess_DateItem);
        guessDate = (TextView) view.findViewById(R.id.tv_Guess_Item_Date);
        guessTimes = (TextView) view.findViewById(R.id.tv_Guess_Times);
        guessGameName = (TextView) view.findViewById(R.id.tv_Guess_TeamCategory);
        guessGroupName = (TextView) view.findViewById(R.id.tv_Guess_TeamGroup);
        guessTeamNameOne = (TextView) view.findViewById(R.id.tv_Guess_Team_NameOne);
        guessTeamNameTwo = (TextView) view.findViewById(R.id.tv_Guess_Team_NameTwo);
        guessMode = (TextView) view.findViewById(R.id.tv_Guess_Mode);
        guessBetTeamName = (TextView) view.findViewById(R.id.tv_Guess_Bet_TeamName);
        guessLose = (TextView) view.findViewById(R.id.tv_Guess_Lose);
        guessBetScore = (TextView) view.findViewById(R.id.tv_Guess_Bet_Score);
        guessResult = (TextView) view.findViewById(R.id.tv_Guess_Result_Content);
        guessPrizing = (LinearLayout) view.findViewById(R.id.ll_Guess_StatePrize);
        guessBetNo = (LinearLayout) view.findViewById(R.id.ll_Guess_StateBetNo);
        guessBetOk = (LinearLayout) view.findViewById(R.id.ll_Guess_StateBetOk);
        guessBetOkScore = (TextView)view.findViewById(R.id.tv_Guess_StateBetOk_Score);
        return view;
    }

    @Override
    public void FillView() throws IOException {
        lotteryMineData = (LotteryMineData) getData();
        // The date row's background is reset on every fill, so each entry gets the same colour
        // whatever state the view had before.
        guessDateItem.setBackgroundColor(UIUtils.getContext().getResources().getColor(R.color.personloginnobg));
        // String.valueOf makes sure setText gets text; passing an int to setText would be treated
        // as a string resource id instead.
        guessDate.setText(String.valueOf(lotteryMineData.getBetTime()));
        guessMode.setText(String.valueOf(lotteryMineData.getBo()));
        guessBetTeamName.setText(lotteryMineData.getTargetName());
        guessLose.setText(String.valueOf(lotteryMineData.getTargetOdds()));
        guessBetScore.setText(String.valueOf(lotteryMineData.getBetPoint()));
        guessResult.setText(String.valueOf(lotteryMineData.getResult()));
        status = lotteryMineData.getStatus();

        // Each of the three checks sets visibility in both branches, so every fill overwrites all
        // panels; for example, status 1 leaves only guessPrizing visible.
        if (status == 0) {
            guessBetOk.setVisibility(View.VISIBLE);
        } else {
            guessBetOk.setVisibility(View.GONE);
        }
        if (status == 1) {
            guessPrizing.setVisibility(View.VISIBLE);
        } else {
            guessPrizing.setVisibility(View.GONE);
        }
        if (status == 2) {
            guessBetNo.setVisibility(View.VISIBLE);
        } else {
            guessBetNo.setVisibility(View.GONE);
        }
    }
}
