/*
 * Shows a leaderboard in two tabs, weekly and monthly, and each tab has its own pull-to-refresh
 * list. onCreate binds the views and calls initViews, which wires both refresh layouts and fetches
 * the weekly board. getDatas1 and getDatas2 send the same GET with a type taken from currentShow,
 * parse the response's data member into a GuessRankBean, install a new adapter and pass the bean's
 * current entry to initDatas. currentShow (1 week, 2 month) and the two cached beans are shared
 * state. onClick swaps which layout is visible, then either fetches that tab once or redraws the
 * user strip from the cache.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.u9.ueslive.adapter.recycle.GuessRankRecycleAdapter;
import com.u9.ueslive.bean.GuessRankBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @explain 竞猜排行榜
 */
public class GuessRankActivity extends BaseActivity {

    @BindView(R.id.relative_guess_rank_back)
    RelativeLayout relativeGuessRankBack;
    @BindView(R.id.tv_guess_rank_week)
    TextView tvGuessRankWeek;
    @BindView(R.id.tv_guess_rank_month)
    TextView tvGuessRankMonth;
    @BindView(R.id.rv_guess_rank_main)
    RecyclerView rvGuessRankMain;
    /**
     * Weekly list container. Its pull-to-refresh calls getDatas1, and onClick shows it only while
     * currentShow is 1.
     */
    @BindView(R.id.srl_guess_rank_main)
    SmartRefreshLayout srlGuessRankMain;
    @BindView(R.id.rv_guess_rank_main2)
    RecyclerView rvGuessRankMain2;
    /**
     * Monthly counterpart of srlGuessRankMain. Its refresh calls getDatas2, and onClick shows it
     * only while currentShow is 2.
     */
    @BindView(R.id.srl_guess_rank_main2)
    SmartRefreshLayout srlGuessRankMain2;
    @BindView(R.id.tv_guess_rank_rank)
    TextView tvGuessRankRank;
    @BindView(R.id.iv_guess_rank_avatar)
    ImageView ivGuessRankAvatar;
    @BindView(R.id.tv_guess_rank_name)
    TextView tvGuessRankName;
    @BindView(R.id.tv_guess_rank_credit)
    TextView tvGuessRankCredit;
    /**
     * Strip for the logged-in user's own rank, avatar, name and credit. Both tabs share it, and
     * initDatas hides it when nobody is logged in.
     */
    @BindView(R.id.linear_guess_rank_user)
    LinearLayout linearGuessRankUser;


    /**
     * 1周，2月
     */
    int currentShow=1;

    /**
     * Parsed boards cached per tab. Each stays null until its first successful response, and
     * onClick uses that null to decide whether to fetch or just redraw.
     */
    private GuessRankBean guessRankBeanWeek, guessRankBeanMonth;

    /**
     * Starts the screen with no extras. It always opens on the weekly tab.
     */
    public static void creatAct(Context context) {
        Intent intent = new Intent(context, GuessRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_rank);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Kept as a field so the anonymous callbacks below can pass the activity to adapters and
     * layout managers, where this would mean the callback.
     */
    private Context context = this;

    private void initViews() {
        SmartRefreshLayout refreshLayout = srlGuessRankMain;
        // Load-more is off on both layouts, so only refresh drives these listeners and each board
        // arrives as a single list.
        refreshLayout.setEnableLoadMore(false);
        SmartRefreshLayout refreshLayout2 = srlGuessRankMain2;
        refreshLayout2.setEnableLoadMore(false);

        refreshLayout.setEnableRefresh(true);
        refreshLayout2.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas1();
            }
        });
        refreshLayout2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas2();
            }
        });
        // Only the weekly board is requested at start, matching currentShow's initial 1. The
        // monthly board loads on the first switch to its tab.
        getDatas1();
    }

    /**
     * Fills the shared user strip from one board's entry. Called after each fetch and on each tab
     * switch, so every branch must overwrite what the other tab left behind.
     */
    private void initDatas(GuessRankBean.GuessRankDetailBean datas) {

        //判断如果没登录显示不同东西
        if (RyPlatform.getInstance().getUserCenter().isLogined() == false) {
            linearGuessRankUser.setVisibility(View.GONE);
            return;
        }
        linearGuessRankUser.setVisibility(View.VISIBLE);
        tvGuessRankCredit.setText(datas.getCredit());
        tvGuessRankName.setText(RyPlatform.getInstance().getUserCenter().getAccount().getNickName());
        // An avatar URL ending in gif (any case) loads through asGif so it animates. Both branches
        // crop to a circle, and an empty URL takes the second branch.
        if (!TextUtils.isEmpty(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar())
                && RyPlatform.getInstance().getUserCenter().getAccount().getAvatar().toLowerCase().endsWith("gif")) {
            Glide.with(this).asGif().load(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivGuessRankAvatar);
        } else {
            Glide.with(this).load(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivGuessRankAvatar);
        }

        // Rank 0 shows 未上榜 and ranks 1 to 3 show a medal image with empty text. Any other rank,
        // e.g. 7, shows the text "7". Clearing the background with 0 removes a medal left from the
        // other tab's rank.
        if (datas.getRank() == 0) {
            tvGuessRankRank.setText("未上榜");
            tvGuessRankRank.setBackgroundResource(0);
        }else if (datas.getRank() == 1) {
            tvGuessRankRank.setText("");
            tvGuessRankRank.setBackgroundResource(R.mipmap.ranking01);
        }else if (datas.getRank() == 2) {
            tvGuessRankRank.setText("");
            tvGuessRankRank.setBackgroundResource(R.mipmap.ranking02_silver);
        }else if (datas.getRank() == 3) {
            tvGuessRankRank.setText("");
            tvGuessRankRank.setBackgroundResource(R.mipmap.ranking03_tong);
        }else {
            tvGuessRankRank.setText(""+datas.getRank());
            tvGuessRankRank.setBackgroundResource(0);
        }
    }

    //1周 2月
    private void getDatas1() {
        // type is currentShow as text. This list refreshes only while its layout is visible, which
        // onClick allows only when currentShow is 1, so it sends "1".
        Map<String, String> params = new HashMap<>();
        params.put("type", currentShow + "");
        System.out.println("我的竞猜:" + params);
        // When nobody is logged in, the authorization header is still sent, carrying an empty
        // string.
        String accessToken = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            accessToken = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        OkGo.<String>get(Contants.SAISHI_FIGHT_GUESS_RANK)
                .headers(Contants.AUTHORIZATION, accessToken)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loads from initViews or onClick are not pulls, so finishRefresh runs
                        // only during a refresh. It runs before parsing so the spinner stops even
                        // if parsing throws.
                        if (srlGuessRankMain.isRefreshing()) {
                            srlGuessRankMain.finishRefresh();
                        }
                        try {
                            String body = response.body();
                            System.out.println("guessRank返回:" + body);

                            Gson gson = new Gson();
                            // The body must be a JSON object whose data member holds the board. A
                            // malformed body or missing key throws and is only printed, which
                            // leaves the old adapter and cached bean untouched.
                            JSONObject jsonObject = new JSONObject(body);
                            String data = jsonObject.getString("data");
                            guessRankBeanWeek = gson.fromJson(data, GuessRankBean.class);

                            // Each success installs a new adapter and layout manager, replacing
                            // the earlier list wholesale rather than updating it in place.
                            guessRankRecycleAdapterWeek = new GuessRankRecycleAdapter(guessRankBeanWeek.getList(), context);
                            rvGuessRankMain.setAdapter(guessRankRecycleAdapterWeek);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvGuessRankMain.setLayoutManager(layoutManager);
                            // getCurrent supplies the credit and rank shown in the shared user
                            // strip.
                            initDatas(guessRankBeanWeek.getCurrent());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // finishRefresh(false) ends the pull in a failed state. The list keeps
                        // whatever it showed before.
                        srlGuessRankMain.finishRefresh(false);
                    }
                });

    }

    /**
     * Replaced on every successful weekly response.
     */
    GuessRankRecycleAdapter guessRankRecycleAdapterWeek;

    /**
     * Same request and handling as getDatas1, but it fills the monthly list, layout and cache. It
     * runs only from the month tab or its visible refresh, so currentShow is 2 and type is "2".
     */
    private void getDatas2() {
        Map<String, String> params = new HashMap<>();
        params.put("type", currentShow + "");
        String accessToken = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            accessToken = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        OkGo.<String>get(Contants.SAISHI_FIGHT_GUESS_RANK)
                .headers(Contants.AUTHORIZATION, accessToken)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (srlGuessRankMain2.isRefreshing()) {
                            srlGuessRankMain2.finishRefresh();
                        }
                        try {
                            String body = response.body();
                            System.out.println("guessRank回:" + body);

                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(body);
                            String data = jsonObject.getString("data");
                            guessRankBeanMonth = gson.fromJson(data, GuessRankBean.class);

                            guessRankRecycleAdapterMonth = new GuessRankRecycleAdapter(guessRankBeanMonth.getList(), context);
                            rvGuessRankMain2.setAdapter(guessRankRecycleAdapterMonth);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rvGuessRankMain2.setLayoutManager(layoutManager);
                            initDatas(guessRankBeanMonth.getCurrent());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlGuessRankMain2.finishRefresh(false);
                    }
                });

    }

    /**
     * Replaced on every successful monthly response.
     */
    GuessRankRecycleAdapter guessRankRecycleAdapterMonth;

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    //自动更新UI
    @Override
    void updateUi(Message msg) {

    }

    @Override
    @OnClick({R.id.relative_guess_rank_back, R.id.tv_guess_rank_week, R.id.tv_guess_rank_month})
    public void onClick(View view) {
        // ButterKnife routes taps on the back button and both tab labels here.
        switch (view.getId()) {
            case R.id.relative_guess_rank_back:
                onBackPressed();
                break;
            case R.id.tv_guess_rank_week:
                // Tapping the tab already shown does nothing, so no repeat request or redraw
                // happens.
                if (currentShow == 1) {
                    break;
                }
                currentShow = 1;
                // The selected tab gets the darker #333333 and the other gets the lighter #999999.
                tvGuessRankWeek.setTextColor(Color.parseColor("#333333"));
                tvGuessRankMonth.setTextColor(Color.parseColor("#999999"));
                srlGuessRankMain2.setVisibility(View.GONE);
                srlGuessRankMain.setVisibility(View.VISIBLE);

                // The first visit fetches. Later visits only redraw the shared user strip from the
                // cache, since the weekly list still holds its adapter; fresh data needs a
                // pull-to-refresh.
                if (null == guessRankBeanWeek) {
                    getDatas1();
                } else {
                    initDatas(guessRankBeanWeek.getCurrent());
                }
                break;
            case R.id.tv_guess_rank_month:
                if (currentShow == 2) {
                    break;
                }
                currentShow = 2;
                tvGuessRankMonth.setTextColor(Color.parseColor("#333333"));
                tvGuessRankWeek.setTextColor(Color.parseColor("#999999"));
                srlGuessRankMain.setVisibility(View.GONE);
                srlGuessRankMain2.setVisibility(View.VISIBLE);

                // Same as the weekly case. The first visit fetches the monthly board, and later
                // visits redraw the user strip from guessRankBeanMonth.
                if (null == guessRankBeanMonth) {
                    getDatas2();
                } else {
                    initDatas(guessRankBeanMonth.getCurrent());
                }
                break;

        }
    }

    /**
     * Left empty; taps on the bound views reach onClick above instead.
     */
    @Override
    void onClicks(View view) {

    }

    //左Btn点击事件实现
    @Override
    void leftTextClick(View view) {

    }

    //右Btn点击事件实现
    @Override
    void rightTextClick() {

    }
}
