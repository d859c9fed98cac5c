/*
 * Fills one row of a match-betting list from a LotteryData record and runs the bet dialog for that
 * row. FillView is the entry point: it writes team names, icons, scores, bettor counts and odds,
 * then enterGuessBetPager resets the odds area and hooks the two odds panels, changeBetLayout
 * swaps in the user's recorded bet when logged in, and changeGuessStatus picks a status panel from
 * the record's status, bet target and winner. Tapping an odds panel stores the side in the shared
 * LotteryBetProtocol singleton and opens a dialog where a preset amount or a multiplier of 100 is
 * chosen. Confirming sends the bet through requestBet, or offers the login screen when logged out.
 * setGuessOperateActivity and setInstance must be called before a bet can be confirmed, because
 * the dialogs, the push tag helper and the callback use the activity and fragment they store.
 */
package com.u9.ueslive.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.activity.SignLoginActivity;
import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.LotteryData;
import com.u9.ueslive.fragment.GuessFragment;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.protocol.LotteryBetProtocol;
import com.u9.ueslive.utils.JPushTagUtils;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.io.IOException;
import java.util.HashSet;

/**
 * Also serves as the click listener for the six preset amount buttons in the bet dialog, and is
 * handed to the fragment as its callback after a bet request.
 */
public class GuessOperateListViewHolder extends BaseHolder implements View.OnClickListener,GuessFragment.CallBack{

    /**
     * Root row view built by initView and returned to the list; every other row widget is looked
     * up inside it.
     */
    LinearLayout view;
    private GuessFragment guessFragment;
    Activity guessOperateActivity;  //GuessFragement所在的父Activity
    /**
     * Written by the odds panel listeners just before the dialog opens.
     */
    private String guessName; //竞猜的哪方队伍
    /**
     * Rebuilt on every odds tap; the ensure and cancel listeners dismiss this field, so it always
     * refers to the latest dialog.
     */
    AlertDialog chooseScoreDialog;
    AlertDialog noScoreDialog;
    Button chooseScoreDialogCancel;
    Button chooseScoreDialogEnsure;
    /**
     * Six preset amount buttons; onClick maps them, in this order, to 200, 300, 500, 1000, 2000
     * and 3000 points.
     */
    Button btnOne;
    Button btnTwo;
    Button btnFour;
    Button btnFive;
    Button btnThousand;
    Button btnTwoThousand;
    /**
     * Tick marks paired with the preset buttons. onClick leaves only the tapped one visible, and
     * the ensure listener takes the first visible one in order, so their visibility is the
     * selection state.
     */
    Button btnOneChoose;
    Button btnTwoChoose;
    Button btnFourChoose;
    Button btnFiveChoose;
    Button btnThousandChoose;
    Button btnTwoThousandChoose;
    /**
     * Holds the multiplier times 100, set by the text watcher, and is read as the amount on
     * confirm when no tick is visible.
     */
    TextView edtTotal; //总共要押的积分
    TextView hasWinTeam;   //已选的赢方队伍
    /**
     * Set by setEarnPoint to the odds times the chosen amount.
     */
    TextView hasEarn;  //赢了可以获得成绩
    View dialogView;
    /**
     * Multiplier field; its text drives edtTotal and hasEarn through the text watcher.
     */
    EditText edtNumber;

    /**
     * Kept from initView and reused to inflate both dialog layouts, so initView must run before
     * any dialog opens.
     */
    LayoutInflater inflater;

    TextView guessOperateBo;  //BO多少几场
    TextView guessOperateTimes; //谁赢的场次及类型
    RoundImageView guessOperateTeamIconOne; //一队的图像
    TextView guessOperateTeamNameOne; //一队的名字
    RoundImageView guessOperateTeamIconTwo; //二队的图像
    TextView guessOperateTeamNameTwo; //二队的名字
    TextView guessOperateTeamScoreOne; //一对的比分
    TextView guessOperateTeamScoreTwo; //二对的比分
    TextView guessOperateTeamPeopleOne; //一对的押注人数
    TextView guessOperateTeamPeopleTwo; //二对的押注人数
    RelativeLayout guessOperateLoseLayoutOne; //赔率一所在布局
    TextView guessOperateLoseOne; //赔率一
    LinearLayout guessOperateBetedLayoutOne; //下注1所在布局
    TextView guessOperateBetedOne; //下注1
    RelativeLayout guessOperateLoseLayoutTwo; //赔率二所在布局
    TextView guessOperateLoseTwo; //赔率二
    LinearLayout guessOperateBetedLayoutTwo; //下注2所在布局
    TextView guessOperateBetedTwo; //下注2

    TextView guessBetLoseOne; //下注点击一
    TextView guessBetLoseTwo; //下注点击二
    TextView guessOperateLoseText; //赔率和下注两个字的显示
    RelativeLayout guessOperateLose; //赔率的下注点击全显示
    RelativeLayout guessBetLose; //赔率下的具体赔率显示
    RelativeLayout guessBetQuickOne; //点击竞猜一
    RelativeLayout guessBetQuickTwo; //点击竞猜二
    TextView guessBetQuickOneLose; //赔率一
    TextView guessBetQuickTwoLose; //赔率二
    LinearLayout guessPrizing; //开奖中的布局
    LinearLayout guessBetting; //下注中的布局

    LinearLayout guessGetScore; //得到积分的布局
    TextView guessGetScoreTeam; //得到积分的队伍
    TextView guessGetScoreScore; //得到的积分
    LinearLayout guessNoBet;    //押错队伍的布局
    TextView guessNoBetTeam;    //押错时哪个队赢了
    LinearLayout guessNoJoin;   //没有下注的布局
    TextView guessNoJoinTeam;   //哪个战赢了
    TextView guessNoJoinNoWin;  //未知输赢
    LinearLayout guessReturnScore; //战队流局全部返还


    /**
     * Assigned at the start of FillView and read by every layout and bet method, so they all act
     * on the record of the last fill.
     */
    LotteryData mData;  //每个对象的数据

    Boolean isBeted = true;   //没开奖之前是否选择押过激情
    /**
     * Set to the tapped side's odds before the dialog opens, so setEarnPoint computes winnings for
     * that side.
     */
    float betOdds;   //押注的赔率,默认为0
    String edtable = null;  //EditText内容的临时变量
    Boolean ensureBet = null; //是否已对一局进行下注
    String totalNumber; //自己选择的积分总数
    /**
     * Receives the edtTotal text on confirm when no preset tick is visible.
     */
    String betNumber; //输入的积分

    private HashSet<String> valueSet;

    public GuessOperateListViewHolder() {
    }

    /**
     * Handed in by setInstance and registered with guessFragment after each bet request.
     */
    private GuessOperateListViewHolder guessOperateListViewHolder;


    /**
     * Must be set before an odds tap: the bet and login dialogs are built on this activity, and
     * the push tag helper is given it on confirm.
     */
    public void setGuessOperateActivity(Activity guessOperateActivity) {
        this.guessOperateActivity = guessOperateActivity;
    }


    public Activity getGuessOperateActivity() {
        return guessOperateActivity;
    }

    /**
     * Stored by setGuessBetData; the display methods read mData instead.
     */
    private LotteryData bean;

    public void setGuessBetData(LotteryData bean) {
        this.bean = bean;
    }



    /**
     * Inflates the row layout without a parent and caches each child widget in a field, so
     * FillView and the status methods can update them without further lookups.
     */
    @Override
    public View initView() {
        //将xml布局文件转换成View对象
        inflater = (LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = (LinearLayout) inflater.inflate(R.layout.activity_guessoperate_lvitem,null);
        guessOperateBo = (TextView) view.findViewById(R.id.tv_GuessOperate_Bo);
        guessOperateTimes = (TextView) view.findViewById(R.id.tv_GuessOperate_Times);
        guessOperateTeamIconOne = (RoundImageView) view.findViewById(R.id.riv_GuessOperate_TeamIconOne);
        guessOperateTeamNameOne = (TextView) view.findViewById(R.id.tv_GuessOperate_TeamNameOne);
        guessOperateTeamIconTwo = (RoundImageView) view.findViewById(R.id.riv_GuessOperate_TeamIconTwo);
        guessOperateTeamNameTwo = (TextView) view.findViewById(R.id.tv_GuessOperate_TeamNameTwo);
        guessOperateTeamScoreOne = (TextView) view.findViewById(R.id.tv_GuessOperate_TeamOneScore);
        guessOperateTeamPeopleOne = (TextView) view.findViewById(R.id.tv_GuessOperate_TeamOnePeople);
        guessOperateTeamScoreTwo = (TextView) view.findViewById(R.id.tv_GuessOperate_TeamTwoScore);
        guessOperateTeamPeopleTwo = (TextView) view.findViewById(R.id.tv_GuessOperate_TeamTwoPeople);
        guessOperateLoseLayoutOne = (RelativeLayout) view.findViewById(R.id.rl_GuessOperate_LoseOne);
        guessOperateLoseOne = (TextView) view.findViewById(R.id.tv_GuessOperate_LoseOne);
        guessOperateBetedLayoutOne = (LinearLayout) view.findViewById(R.id.ll_GuessOperate_BetedOne);
        guessOperateBetedOne = (TextView) view.findViewById(R.id.tv_GuessOperate_BetedOne);
        guessOperateLoseLayoutTwo = (RelativeLayout) view.findViewById(R.id.rl_GuessOperate_LoseTwo);
        guessOperateLoseTwo = (TextView) view.findViewById(R.id.tv_GuessOperate_LoseTwo);
        guessOperateBetedLayoutTwo = (LinearLayout) view.findViewById(R.id.ll_GuessOperate_BetedTwo);
        guessOperateBetedTwo = (TextView) view.findViewById(R.id.tv_GuessOperate_BetedTwo);

        guessOperateLose = (RelativeLayout) view.findViewById(R.id.rl_GuessOperate_Lose);
        guessBetLose = (RelativeLayout) view.findViewById(R.id.rl_GuessBet_Lose);
        guessBetLoseOne = (TextView) view.findViewById(R.id.tv_GuessBet_LoseA);
        guessBetLoseTwo = (TextView) view.findViewById(R.id.tv_GuessBet_LoseB);
        guessBetQuickOne = (RelativeLayout) view.findViewById(R.id.rl_GuessBet_QuickOne);
        guessBetQuickOneLose = (TextView) view.findViewById(R.id.tv_GuessBet_LoseOne);
        guessBetQuickTwo = (RelativeLayout) view.findViewById(R.id.rl_GuessBet_QuickTwo);
        guessBetQuickTwoLose = (TextView) view.findViewById(R.id.tv_GuessBet_QuickTwo);
        guessOperateLoseText = (TextView) view.findViewById(R.id.tv_GuessBet_Beted);
        guessPrizing = (LinearLayout) view.findViewById(R.id.ll_Guess_Prizing);
        guessBetting = (LinearLayout) view.findViewById(R.id.ll_Guess_Betting);

        guessGetScore = (LinearLayout) view.findViewById(R.id.ll_Guess_GetScore);
        guessNoBet = (LinearLayout) view.findViewById(R.id.ll_Guess_NoBet);
        guessNoJoin = (LinearLayout) view.findViewById(R.id.ll_Guess_NoJoin);
        guessReturnScore = (LinearLayout) view.findViewById(R.id.ll_Guess_ReturnScore);

        guessGetScoreTeam = (TextView) view.findViewById(R.id.tv_GuessAwin_GetScore);
        guessGetScoreScore = (TextView) view.findViewById(R.id.tv_GuessScore_GetScore);
        guessNoBetTeam = (TextView) view.findViewById(R.id.tv_GuessAwin_NoBet);
        guessNoJoinTeam = (TextView) view.findViewById(R.id.tv_GuessAwin_NoJoin);
        guessNoJoinNoWin = (TextView) view.findViewById(R.id.tv_GuessNoWin_NoJoin);
        return view;
    }

    @Override
    public void setTag() {

    }

    /**
     * Redraws the whole row from the bound record. The order matters: enterGuessBetPager first
     * resets the odds area, changeBetLayout then overrides it for a logged-in user, and
     * changeGuessStatus runs last and may rewrite the odds area again from the status and bet.
     */
    @Override
    public void FillView() throws IOException {
        //获取数据
        mData = (LotteryData) getData();

        //获取到数据之后,将数据进行填充
        if (mData.getBo() != 0) {
            // A Bo of 0 hides the game label; a Bo of 3, for example, shows 第3场.
            guessOperateBo.setVisibility(View.VISIBLE);
            guessOperateBo.setText("第"+String.valueOf(mData.getBo())+"场");
        }else {
            guessOperateBo.setVisibility(View.GONE);
        }

        // The type picks the market label. Type 0 uses a string resource that differs by whether
        // Bo is 0, and types 1 to 3 each get their own text. Any other type leaves whatever text
        // the view already had.
        if (mData.getType() == 0) {
            if (mData.getBo() == 0) {
                //总局数
                guessOperateTimes.setText(UIUtils.getContext().getResources().getText(R.string.zongshuying));
            } else {
                guessOperateTimes.setText(UIUtils.getContext().getResources().getText(R.string.shuying));
            }
        } else if (mData.getType() == 1) {
            //一血
            guessOperateTimes.setText(UIUtils.getContext().getResources().getText(R.string.yixue));
        }else if (mData.getType() == 2) {
            //首小龙
            guessOperateTimes.setText("首小龙");
        }else if (mData.getType() == 3) {
            //首塔
            guessOperateTimes.setText("首塔");
        }

        // Both team icons load through the shared bitmap helper from the record's image fields.
        UIUtils.getBitmapUtils().display(guessOperateTeamIconOne,mData.getAimg());
        UIUtils.getBitmapUtils().display(guessOperateTeamIconTwo,mData.getBimg());
        guessOperateTeamNameOne.setText(mData.getAname());
        guessOperateTeamNameTwo.setText(mData.getBname());
        guessOperateTeamScoreOne.setText(String.valueOf(mData.getApoint()));
        guessOperateTeamScoreTwo.setText(String.valueOf(mData.getBpoint()));
        guessOperateTeamPeopleOne.setText(String.valueOf(mData.getAcount()));
        guessOperateTeamPeopleTwo.setText(String.valueOf(mData.getBcount()));
        // The odds go to both the standard odds panels and the quick panels, so whichever set is
        // shown later carries the same numbers.
        guessOperateLoseOne.setText(String.valueOf(mData.getAodds()));
        guessOperateLoseTwo.setText(String.valueOf(mData.getBodds()));

        guessBetQuickOneLose.setText(String.valueOf(mData.getAodds()));
        guessBetQuickTwoLose.setText(String.valueOf(mData.getBodds()));

        enterGuessBetPager();

        // Logged-in users see their recorded bet in the odds area; logged-out users keep the reset
        // look from enterGuessBetPager.
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            //已登录
            changeBetLayout();
        }

        // For a recorded bet this calls changeBetLayout again through enterGuessOddsPager, so the
        // bet amount text is in place before the settled branch parses it.
        changeGuessStatus(RyPlatform.getInstance().getUserCenter().isLogined());

    }

    /**
     * 根据所有的状态改变竞猜的赔率岩布局
     */
    private void enterGuessOddsPager(boolean islogined) {
            // true hands off to changeBetLayout, so the odds area reflects the recorded bet. false
            // hides both odds and bet panels and shows the two quick panels, which carry the odds
            // but get no click listener in this class.
            if (islogined) {
                //已下注
                changeBetLayout();
            } else {
                guessBetLose.setVisibility(View.GONE);
                guessOperateLoseText.setText("赔率");
                guessOperateLoseLayoutOne.setVisibility(View.GONE);
                guessOperateBetedLayoutOne.setVisibility(View.GONE);
                guessBetQuickOne.setVisibility(View.VISIBLE);
                guessOperateLoseLayoutTwo.setVisibility(View.GONE);
                guessOperateBetedLayoutTwo.setVisibility(View.GONE);
                guessBetQuickTwo.setVisibility(View.VISIBLE);
            }
    }

    /**
     * 根据状态修改竞猜布局
     * @param status
     */
    private void changeGuessStatus(Boolean status) {
        // All six status panels are hidden first, so each fill shows at most the one chosen below;
        // a status outside 0 to 2 leaves them all hidden.
        guessPrizing.setVisibility(View.GONE);
        guessBetting.setVisibility(View.GONE);
        guessGetScore.setVisibility(View.GONE);
        guessNoBet.setVisibility(View.GONE);
        guessNoJoin.setVisibility(View.GONE);
        guessReturnScore.setVisibility(View.GONE);

        int lotteryState = mData.getStatus();
        switch (lotteryState) {
            // Open for betting: the betting panel appears only when a bet is recorded (target 1 or
            // 2). With no bet, the odds panels set up earlier stay visible and tappable.
            case 0:
                //竞猜 显示下注界面
                if (mData.getBetTarget() == 1 || mData.getBetTarget() == 2) {
                    //判断是否已下注,1红方  2蓝方
                    guessBetting.setVisibility(View.VISIBLE);
                    // Through enterGuessOddsPager(true), this shows the bet amount in place of the
                    // chosen side's odds panel.
                    enterGuessOddsPager(true);
                }
                break;
            // Drawing: the drawing panel always shows, and the odds area shows either the user's
            // bet or, with no bet, the quick panels.
            case 1:
                //开奖
                guessPrizing.setVisibility(View.VISIBLE);
                if (mData.getBetTarget() == 1 || mData.getBetTarget() == 2) {
                    //判断是否已下注,1红方  2蓝方
                    enterGuessOddsPager(true);
                }else {
                    // No bet during the draw: both sides switch to quick panels, so the odds
                    // panels and their listeners are hidden.
                    enterGuessOddsPager(false);
                }
                break;
            // Settled: with a bet, the result is a win, a loss or a void game, found by comparing
            // target and winner. Without a bet, only the winning team or an undecided message is
            // shown.
            case 2:
                //结束
                if (mData.getBetTarget() == 1 || mData.getBetTarget() == 2) {
                    //判断是否已下注,1红方  2蓝方
                    enterGuessOddsPager(true);

                    // A winner other than 1 or 2, for example 0, counts as a void game and the
                    // refund panel is shown.
                    if (mData.getWinner() == 1 || mData.getWinner() == 2) {
                        //判断哪队赢了,1为赢A目标，2赢B目标
                        if (mData.getBetTarget() == mData.getWinner()) {
                            //如果自己选择的和实际赢得是否相同,相同为赢了积分
                            guessGetScore.setVisibility(View.VISIBLE);
                            switch (mData.getWinner()) {
                                case 1:
                                    //A队赢
                                    guessGetScoreTeam.setText(mData.getAname());
                                    //下注的积分总数
                                    String totalA = guessOperateBetedOne.getText().toString();
                                    // Parses the amount that changeBetLayout just wrote from
                                    // getBetPoint, so the payout uses the same number shown on the
                                    // row.
                                    int betTotalA = Integer.parseInt(totalA);
                                    // The payout is amount times odds, truncated toward zero: 200
                                    // at odds 1.5 gives 300, and 3 at 1.5 gives 4. Adding 0.0f
                                    // does not change the value.
                                    guessGetScoreScore.setText(String.valueOf((int)(betTotalA*mData.getAodds()+0.0f)));
                                    break;
                                case 2:
                                    //B队赢
                                    guessGetScoreTeam.setText(mData.getBname());
                                    //下注的积分总数
                                    String totalB = guessOperateBetedTwo.getText().toString();
                                    // Same calculation from the second side's bet text and odds.
                                    int betTotalB = Integer.parseInt(totalB);
                                    guessGetScoreScore.setText(String.valueOf((int)(betTotalB*mData.getBodds()+0.0f)));
                                    break;
                            }
                        }else {
                            //不相同,押错了队伍
                            guessNoBet.setVisibility(View.VISIBLE);

                            //谁赢了
                            switch (mData.getWinner()) {
                                // Names the winner for a wrong pick; the user's lost amount is not
                                // shown here.
                                case 1:
                                    //A队赢
                                    guessNoBetTeam.setText(mData.getAname());
                                    break;
                                case 2:
                                    //B队赢
                                    guessNoBetTeam.setText(mData.getBname());
                                    break;
                            }
                        }
                    }
                    else {
                        //流局了,积分全部返回
                        guessReturnScore.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    //未下注
                    enterGuessOddsPager(false);
                    //没有参与竞猜
                    guessNoJoin.setVisibility(View.VISIBLE);
                    //知道队伍是否输赢
                    if (mData.getWinner() == 1) {
                        // Not joined: a decided game shows the winner's name with the
                        // congratulation string. Winner 0 hides the name and shows the no-result
                        // string, and any other value leaves both texts as they were.
                        guessNoJoinNoWin.setText(UIUtils.getContext().getResources().getText(R.string.gongxi));
                        guessNoJoinTeam.setVisibility(View.VISIBLE);
                        guessNoJoinTeam.setText(mData.getAname());
                    } else if (mData.getWinner() == 2) {
                        guessNoJoinNoWin.setText(UIUtils.getContext().getResources().getText(R.string.gongxi));
                        guessNoJoinTeam.setVisibility(View.VISIBLE);
                        guessNoJoinTeam.setText(mData.getBname());
                    } else if (mData.getWinner() == 0) {
                        guessNoJoinTeam.setVisibility(View.GONE);
                        guessNoJoinNoWin.setText(UIUtils.getContext().getResources().getText(R.string.nowin));
                    }
                }
                break;
        }
    }


    /**
     * 进入所有竞猜的竞猜界面
     */
    public void enterGuessBetPager() {
        // Returns the odds area to its unbet look: the label is reset, both odds panels are
        // visible, and the bet and quick panels are hidden.
        guessOperateLoseText.setText("赔率");
        guessBetLose.setVisibility(View.GONE);
        guessBetLoseOne.setText(String.valueOf(mData.getAodds()));
        guessBetLoseTwo.setText(String.valueOf(mData.getBodds()));
        guessOperateLoseLayoutOne.setVisibility(View.VISIBLE);
        guessOperateBetedLayoutOne.setVisibility(View.GONE);
        guessBetQuickOne.setVisibility(View.GONE);
        guessOperateLoseLayoutTwo.setVisibility(View.VISIBLE);
        guessOperateBetedLayoutTwo.setVisibility(View.GONE);
        guessBetQuickTwo.setVisibility(View.GONE);
        // The listeners attach only because both odds panels were made visible just above; the
        // visibility check inside each method makes this call order required.
        clickBetQuickOne();
        clickBetQuickTwo();
    }

    /**
     * 点击竞猜一按钮
     */
    private void clickBetQuickOne() {
        if (guessOperateLoseLayoutOne.getVisibility() == View.VISIBLE && guessOperateLoseLayoutTwo.getVisibility() == View.VISIBLE) {
            guessOperateLoseLayoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the first side: its name, target 1 in the shared protocol singleton
                    // that requestBet later completes, and its odds for setEarnPoint. Then it
                    // opens the amount dialog.
                    guessName = mData.getAname();
                    LotteryBetProtocol.getInstance().setTarget(1);
                    betOdds = mData.getAodds();
                    popupChooseScoreDialog(mData.getAname(), mData.getAodds());
                }
            });
        }
    }

    /**
     * 点击竞猜2按钮
     */
    private void clickBetQuickTwo() {
        if (guessOperateLoseLayoutOne.getVisibility() == View.VISIBLE && guessOperateLoseLayoutTwo.getVisibility() == View.VISIBLE) {
            guessOperateLoseLayoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the first side, with target 2 and the second side's odds.
                    guessName = mData.getBname();
                    LotteryBetProtocol.getInstance().setTarget(2);
                    betOdds = mData.getBodds();
                    popupChooseScoreDialog(mData.getBname(), mData.getBodds());
                }
            });
        }
    }

    /**
     * 弹出选择积分对话框
     */
    private void popupChooseScoreDialog(String teamName, float dotData) {
        // A new dialog and view are built on every tap, so the ticks and fields start from the
        // layout each time, except that the first tick is forced visible.
        chooseScoreDialog = new AlertDialog.Builder(guessOperateActivity).create();
        dialogView = inflater.inflate(R.layout.activityguess_bet_dialog, null);
        btnOne = (Button) dialogView.findViewById(R.id.btn_ChooseScore_Dialog_One);
        btnOneChoose = (Button) dialogView.findViewById(R.id.iv_ChooseScore_Dialog_OneOk);
        btnTwo = (Button) dialogView.findViewById(R.id.btn_ChooseScore_Dialog_Two);
        btnTwoChoose = (Button) dialogView.findViewById(R.id.iv_ChooseScore_Dialog_TwoOk);
        btnFour = (Button) dialogView.findViewById(R.id.btn_ChooseScore_Dialog_Four);
        btnFourChoose = (Button) dialogView.findViewById(R.id.iv_ChooseScore_Dialog_FourOk);
        btnFive = (Button) dialogView.findViewById(R.id.btn_ChooseScore_Dialog_Five);
        btnFiveChoose = (Button) dialogView.findViewById(R.id.iv_ChooseScore_Dialog_FiveOk);
        btnThousand = (Button) dialogView.findViewById(R.id.btn_ChooseScore_Dialog_Thousand);
        btnThousandChoose = (Button) dialogView.findViewById(R.id.iv_ChooseScore_Dialog_ThousandOk);
        btnTwoThousand = (Button) dialogView.findViewById(R.id.btn_ChooseScore_Dialog_TwoThousand);
        btnTwoThousandChoose = (Button) dialogView.findViewById(R.id.iv_ChooseScore_Dialog_TwoThousandOk);
        edtNumber = (EditText) dialogView.findViewById(R.id.tv_ChooseScore_Dialog_BigTimes);
        edtTotal = (TextView) dialogView.findViewById(R.id.tv_ChooseScore_Dialog_BigTotal);
        hasWinTeam = (TextView) dialogView.findViewById(R.id.tv_ChooseScore_Dialog_WinTeam);
        hasEarn = (TextView) dialogView.findViewById(R.id.tv_ChooseScore_Dialog_EarnScore);

        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnThousand.setOnClickListener(this);
        btnTwoThousand.setOnClickListener(this);
        // The 200-point preset is the default, so the expected winnings start at odds times 200;
        // odds of 1.5 show 300.
        btnOneChoose.setVisibility(View.VISIBLE); //默认选择第一个
        if (btnOneChoose.getVisibility() == View.VISIBLE) {
            setEarnPoint(200);
        }
        hasWinTeam.setText(teamName);

        // Giving the dialog an EditText as its view lets AlertDialog treat the window as taking
        // text input, so the soft keyboard can open for edtNumber in the content added after show.
        chooseScoreDialog.setView(new EditText(guessOperateActivity));
        chooseScoreDialog.show();
        // The custom layout is added only after show, once the dialog window exists.
        chooseScoreDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so only the cancel or ensure button closes it.
        chooseScoreDialog.setCancelable(false);
        chooseScoreDialogCancel = (Button) dialogView.findViewById(R.id.btn_ChooseScore_Dialog_Cancel);
        chooseScoreDialogEnsure = (Button) dialogView.findViewById(R.id.btn_ChooseScore_Dialog_Ensure);
        //如果输入的信息,按钮的选择情况被覆盖,大于零就隐藏所有选择按钮
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtable = s.toString();
                if(edtable != null) {
                    // Any text other than empty or 0 clears the preset ticks, so the typed
                    // multiplier becomes the choice. Typing 0 keeps the ticks but still zeroes the
                    // total and winnings below.
                    if (!edtable.equals("") && !edtable.equals("0")) {
                        //输入了倍数,取消所有按钮的选择
                        hideBtnChooses();
                    }
                    // Empty text sets the total to 0 but leaves the winnings text as it was.
                    if (edtable.equals("")) {
                        edtTotal.setText("0");
                    }else {
                        // The total is the multiplier times 100, and the winnings are computed
                        // from it: typing 7 gives 700 and, at odds 1.5, winnings of 1050. Text
                        // that fails to parse, such as a value beyond int range, is logged and
                        // leaves both texts unchanged.
                        try {
                            int betTime = Integer.parseInt(edtable);
                            edtTotal.setText(String.valueOf(betTime*100));
                            setEarnPoint(betTime*100);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Focusing the field clears the ticks even before anything is typed, so on confirm the
        // amount falls back to edtTotal.
        edtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideBtnChooses();
                }
            }
        });

        edtNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Cancel only closes the dialog; the side already stored in the protocol singleton stays
        // until the next tap overwrites it.
        chooseScoreDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseScoreDialog.dismiss();
            }
        });
        chooseScoreDialogEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount comes from the first visible tick, in the order 200, 300, 500, 1000,
                // 2000, 3000. With no tick visible it parses edtTotal, which holds the multiplier
                // times 100.
                long totalBetScore = 0; //总共选择的积分
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    //判断是否登录成功
                    if (btnOneChoose.getVisibility() == View.VISIBLE) {
                        totalBetScore = 200;
                    }else if (btnTwoChoose.getVisibility() == View.VISIBLE) {
                        totalBetScore = 300;
                    }else if (btnFourChoose.getVisibility() == View.VISIBLE) {
                        totalBetScore = 500;
                    }else if (btnFiveChoose.getVisibility() == View.VISIBLE) {
                        totalBetScore = 1000;
                    }else if (btnThousandChoose.getVisibility() == View.VISIBLE) {
                        totalBetScore = 2000;
                    }else if (btnTwoThousandChoose.getVisibility() == View.VISIBLE) {
                        totalBetScore = 3000;
                    }else {
                       betNumber = edtTotal.getText().toString();
                       if (betNumber != null) {
                           totalBetScore = Integer.parseInt(betNumber);
                       }
                    }

                    // An amount of zero, for example from an empty or 0 multiplier, sends nothing,
                    // and the dialog still closes.
                    if (totalBetScore != 0) {
                        //请求投注
                        requestBet(totalBetScore);
                    }

                }else {
                    // Logged out: a login prompt is shown instead of sending the bet.
                    showNoScoreDialog();
                }
                // The push tag for this match is added on every confirm, logged in or not, before
                // the dialog closes.
                JPushTagUtils.getInstance(guessOperateActivity).addGameTypeTag("GUESS_"+mData.getMatchId());
                chooseScoreDialog.dismiss();
            }
        });
    }

    /**
     * Hides all six ticks when the multiplier field gains focus or gets a nonzero value, so the
     * ensure listener falls through to edtTotal.
     */
    private void hideBtnChooses() {
        btnOneChoose.setVisibility(View.GONE);
        btnTwoChoose.setVisibility(View.GONE);
        btnFourChoose.setVisibility(View.GONE);
        btnFiveChoose.setVisibility(View.GONE);
        btnThousandChoose.setVisibility(View.GONE);
        btnTwoThousandChoose.setVisibility(View.GONE);
    }

    /**
     * 未登录时提示去登录的对话框
     */
    private void showNoScoreDialog() {
        // As with the bet dialog, the content is added after show. Its width is 85% of the screen
        // width, for example 918 px on a display 1080 px wide.
        noScoreDialog = new AlertDialog.Builder(guessOperateActivity).create();
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.activityguess_noscoredialog,null);
        noScoreDialog.show();
        noScoreDialog.addContentView(view,new ViewGroup.LayoutParams((int) (0.85*guessOperateActivity.getResources().getDisplayMetrics().widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT));
        noScoreDialog.setCancelable(false);

        Button cancel = (Button) view.findViewById(R.id.btn_NoScore_Dialog_Cancel);
        Button ensure = (Button) view.findViewById(R.id.btn_NoScore_Dialog_Ensure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noScoreDialog.dismiss();
            }
        });

        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接进入登录界面
                Intent intent = new Intent(UIUtils.getContext(), SignLoginActivity.class); //跳转到登录界面
                // NEW_TASK lets startActivity work when the context it is called on is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("login_ok_skip_key",1);
                UIUtils.getContext().startActivity(intent);

                noScoreDialog.dismiss();
            }
        });
    }


    /**
     * 改变赔率布局
     */
    private void changeBetLayout() {
        // Reflects a recorded bet. The chosen side shows its amount in place of its odds panel,
        // the other side shows its quick panel, and both odds panels are hidden. Target 0, or any
        // other value, restores both odds panels and hides the bet and quick panels.
        int betFlag = mData.getBetTarget();  //0为还未下注 1为赔率1 2为赔率2
        String pointStr = String.valueOf(mData.getBetPoint());

        if (betFlag == 1) {
            guessOperateBetedLayoutOne.setVisibility(View.VISIBLE);
            // Amounts longer than four characters, such as 12000, are set to text size 16 so they
            // fit.
            if (pointStr.length() <= 4) {
                guessOperateBetedOne.setText(pointStr);
            } else {
                guessOperateBetedOne.setText(pointStr);
                guessOperateBetedOne.setTextSize(16.0f);
            }
            guessBetQuickOne.setVisibility(View.GONE);
            guessOperateLoseLayoutOne.setVisibility(View.GONE);

            guessOperateBetedLayoutTwo.setVisibility(View.GONE);
            guessBetQuickTwo.setVisibility(View.VISIBLE);
            guessOperateLoseLayoutTwo.setVisibility(View.GONE);
            guessOperateLoseTwo.setText(String.valueOf(mData.getBodds()));

        } else if(betFlag == 2){
            guessOperateBetedLayoutTwo.setVisibility(View.VISIBLE);
            if (pointStr.length() <= 4) {
                guessOperateBetedTwo.setText(pointStr);
            } else {
                guessOperateBetedTwo.setText(pointStr);
                guessOperateBetedTwo.setTextSize(16.0f);
            }
            guessBetQuickTwo.setVisibility(View.GONE);
            guessOperateLoseLayoutTwo.setVisibility(View.GONE);

            guessOperateBetedLayoutOne.setVisibility(View.GONE);
            guessBetQuickOne.setVisibility(View.VISIBLE);
            guessOperateLoseLayoutOne.setVisibility(View.GONE);
            guessOperateLoseOne.setText(String.valueOf(mData.getAodds()));
        }
        else {
            guessOperateBetedLayoutOne.setVisibility(View.GONE);
            guessOperateBetedLayoutTwo.setVisibility(View.GONE);
            guessBetQuickOne.setVisibility(View.GONE);
            guessBetQuickTwo.setVisibility(View.GONE);
            guessOperateLoseLayoutOne.setVisibility(View.VISIBLE);
            guessOperateLoseLayoutTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each if/else pair makes the tapped preset's tick visible and hides the others. Setting the
     * field to 0 fires the watcher, which writes 0 to the total and the winnings. That is why
     * setEarnPoint runs after setText: it replaces the 0 with this preset's winnings.
     */
    @Override
    public void onClick(View v) {

        if (v == btnOne) {
            btnOneChoose.setVisibility(View.VISIBLE);
            edtNumber.setText("0");
            setEarnPoint(200);
        } else {
            btnOneChoose.setVisibility(View.GONE);
        }

        if (v == btnTwo) {
            btnTwoChoose.setVisibility(View.VISIBLE);
            edtNumber.setText("0");
            setEarnPoint(300);
        }else {
            btnTwoChoose.setVisibility(View.GONE);
        }

        if (v == btnFour) {
            btnFourChoose.setVisibility(View.VISIBLE);
            edtNumber.setText("0");
            setEarnPoint(500);
        }else {
            btnFourChoose.setVisibility(View.GONE);
        }

        if (v == btnFive) {
            btnFiveChoose.setVisibility(View.VISIBLE);
            edtNumber.setText("0");
            setEarnPoint(1000);
        }else {
            btnFiveChoose.setVisibility(View.GONE);
        }

        if (v == btnThousand) {
            btnThousandChoose.setVisibility(View.VISIBLE);
            edtNumber.setText("0");
            setEarnPoint(2000);
        }else {
            btnThousandChoose.setVisibility(View.GONE);
        }

        if (v == btnTwoThousand) {
            btnTwoThousandChoose.setVisibility(View.VISIBLE);
            edtNumber.setText("0");
            setEarnPoint(3000);
        }else {
            btnTwoThousandChoose.setVisibility(View.GONE);
        }
    }

    /**
     * 设置可获得的积分
     * @param sellPoint
     */
    public void setEarnPoint(int sellPoint) {
        // Winnings are odds times points, truncated: 1.5 with 300 shows 450, and 2.25 with 3 shows
        // 6.
        hasEarn.setText(String.valueOf((int)(betOdds * sellPoint)));
    }

    /**
     * 保存holder对象和所在的Fragment
     */
    public void setInstance(GuessOperateListViewHolder guessOperateListViewHolder, GuessFragment guessFragment) {
        // The fragment stored here is called in requestBet, so this must be set before any bet is
        // confirmed.
        this.guessOperateListViewHolder = guessOperateListViewHolder;
        this.guessFragment = guessFragment;
    }

    /**
     * 请求投注
     * @param point
     */
    private void requestBet(long point) {
        // Completes the shared protocol singleton, whose target was set on the odds tap, with
        // match, game, type and amount, then sends it. Afterwards it registers the holder passed
        // to setInstance as the fragment's callback.
        LotteryData data = mData;
        LotteryBetProtocol.getInstance().setMatchId(data.getMatchId());
        LotteryBetProtocol.getInstance().setBo(data.getBo());
        LotteryBetProtocol.getInstance().setType(data.getType());
        LotteryBetProtocol.getInstance().setPoint(point);
        LotteryBetProtocol.getInstance().request();
        guessFragment.setCallBack(guessOperateListViewHolder);

    }

}
