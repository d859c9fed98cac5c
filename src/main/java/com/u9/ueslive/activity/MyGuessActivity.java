/*
 * Shows the user's guess history as a list that loads more on pull-up, with a win/loss summary and
 * a win rate, or an empty state that links to the match screen. getData posts the user id and a
 * "lastdate" cursor, Base64-encoded, and parses the JSON reply into MyGuessBean. The first reply
 * creates the adapter and picks the empty or non-empty layout. Later replies append to dataList,
 * and the cursor for the next page is the match time of the last item. onFinish ends the pull
 * indicator whether the request succeeds or fails.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.MyGuessAdapter;
import com.u9.ueslive.bean.MyGuessBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.NetworkUtil;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyGuessActivity extends BaseActivity implements MyGuessAdapter.OnClick{
    private ImageView back;
    private Button quickGuess;
    private TextView myguess, winNum, loseNum, probability;
    private PullToRefreshListView lv;
    private LinearLayout unEmptyLL,unEmptyLL2;
    private RelativeLayout emptyRl;
    private MyGuessAdapter adapter;
    private List<MyGuessBean.Output.Lolist> dataList;
    /**
     * Cursor sent for the first page; later pages send the last loaded item's match time instead.
     */
    private final static String REFRESH = "0";
    /**
     * Holds the most recent cursor sent by a pull-up.
     */
    private String LOAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myguess);
        initViews();

        getData(REFRESH);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        myguess = (TextView) findViewById(R.id.myguess_tv1);
        winNum = (TextView) findViewById(R.id.myguess_tv2);
        loseNum = (TextView) findViewById(R.id.myguess_tv3);
        probability = (TextView) findViewById(R.id.myguess_tv4);
        lv = (PullToRefreshListView) findViewById(R.id.myguess_lv);
        back = (ImageView) findViewById(R.id.iv_GuessOperate_Back);
        quickGuess = (Button) findViewById(R.id.btn_Guess_NoRecord);
        emptyRl = (RelativeLayout) findViewById(R.id.rl_Guess_NoRecords);
        unEmptyLL = (LinearLayout) findViewById(R.id.myguess_ll);
        unEmptyLL2 = (LinearLayout) findViewById(R.id.myguess_ll_win);

        quickGuess.setOnClickListener(this);
        back.setOnClickListener(this);
        initListview();
        dataList = new ArrayList<>();

        // The list is set to PULL_FROM_END in initListview, so only the pull-up callback is
        // triggered.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With no items there is no cursor to send, so pulling up on an empty list makes
                // no request.
                if (dataList.size() > 0) {
                    // the last item's match time is the cursor for the next page
                    LOAD = dataList.get(dataList.size() - 1).getMatchtime();
                    getData(LOAD);
                }
            }
        });
    }

    /**
     * Only pulling up from the end of the list is enabled, and the end labels are the ones the
     * user sees.
     */
    private void initListview() {
        lv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ILoadingLayout startLabels = lv.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");

        ILoadingLayout endLabels = lv.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开刷新...");
    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View v) {
        // Compares by identity against the two views that have this activity as their click
        // listener.
        if (v == back) {
            finish();
        }
        if (v == quickGuess) {
            // The "matchTag" extra is passed to MainActivity and this screen then closes.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("matchTag", "MatchTag");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns with a toast when no network is available. The map is Base64-encoded into a single
     * "param" field.
     */
    public void getData(final String sign) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast("您的网络不可用!");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", RyPlatform.getInstance().getUserCenter()
                .getSession().getUserId());
        map.put("lastdate", sign);
        RequestParams params = new RequestParams();
        params.put("param", U9Utils.getBase64Code(map));

        AsyncHttpUtil.post(Contants.LOTTERY_MINE_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.e("tag",sign+"---"+response.toString());
                Gson gson = new Gson();
                MyGuessBean myguessbean = gson.fromJson(response.toString(), MyGuessBean.class);
                // A null adapter means this is the first response, so the empty or non-empty
                // layout is chosen only here.
                if (adapter == null) {
                    if (myguessbean.getOutput()==null||myguessbean.getOutput().getLolist()==null||myguessbean.getOutput().getLolist().size()==0){
                        emptyRl.setVisibility(View.VISIBLE);
                        unEmptyLL.setVisibility(View.GONE);
                        unEmptyLL2.setVisibility(View.GONE);
                        Log.e("tag","null");
                    }else {
                        Log.e("tag","nonull");
                        unEmptyLL.setVisibility(View.VISIBLE);
                        unEmptyLL2.setVisibility(View.VISIBLE);
                        emptyRl.setVisibility(View.GONE);
                    }
                    adapter = new MyGuessAdapter();
                    adapter.setActivity(MyGuessActivity.this);
                    if (myguessbean.getOutput() != null && myguessbean.getOutput().getLolist() != null) {
                        // dataList is still empty on the first response, so inserting at index 0
                        // gives the same result as appending.
                        dataList.addAll(0, myguessbean.getOutput().getLolist());
                    }
                    adapter.setData(dataList);

                } else {
                    // An empty later page shows a "no more data" toast and returns before the
                    // summary is updated; onFinish still ends the pull indicator.
                    if (myguessbean.getOutput() != null && myguessbean.getOutput().getLolist() != null && myguessbean.getOutput().getLolist().size() != 0) {
                        dataList.addAll(myguessbean.getOutput().getLolist());
                        adapter.setData(dataList);
                    } else {
                        showToast("没有更多数据了");
                        return;
                    }
                }
                if (myguessbean.getOutput() != null && myguessbean.getOutput().getWincount() != null && myguessbean.getOutput().getLostcount() != null) {
                    String win = myguessbean.getOutput().getWincount();
                    String lost = myguessbean.getOutput().getLostcount();
                    winNum.setText(win + "胜");
                    loseNum.setText(lost + "负");
                    int num1 = Integer.parseInt(win);
                    int num2 = Integer.parseInt(lost);
                    // With zero wins and zero losses, format would divide 0 by 0, so a fixed 0% is
                    // shown instead.
                    if ((num1 + num2) == 0) {
                        probability.setText("(胜率0%)");
                    } else {
                        probability.setText("(胜率" + format(num1, num2) + ")");
                    }
                }
                // The adapter is attached to the list only once, on the first response that
                // reaches this point.
                if (((ListView) lv.getRefreshableView()).getAdapter() == null) {
                    lv.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the pull indicator never stays active.
                lv.onRefreshComplete();
            }
        });
    }

    /**
     * Returns a / (a + b) as a percentage with two decimals; for 3 wins and 1 loss, 3 / 4 gives
     * "75.00%".
     */
    public String format(int a, int b) {
        double data1 = a;
        String result = new DecimalFormat("0.00%").format(data1 / (b + data1));
        return result;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void setPosition(String matchId, String a, String b) {
        Bundle bundle = new Bundle();
        bundle.putString("url", Contants.LIVE_URL + matchId + Contants.URL_POSTFIX);
        bundle.putString("team_a", a);
        bundle.putString("team_b", b);
        U9Utils.startLiveActivity(MyGuessActivity.this, matchId, bundle);
    }
}
