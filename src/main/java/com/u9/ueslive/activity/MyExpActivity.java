/*
 * Shows the logged-in user's experience total or, when the "type" extra is "1", their credit
 * total, above a paged history list that supports pull-down refresh and pull-up loading. onCreate
 * reads the type, initViews binds the views and the rules link, and getDatas requests a page with
 * the session access token as a header. Each successful response is parsed into myExpBean,
 * initDatas fills the header and wires the pull listeners, and the entries then replace or extend
 * myExpList. requesType and requestPage are the state shared between the listeners and the
 * callback, and they decide the next page and whether a response replaces or appends.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.MyExpAdapter;
import com.u9.ueslive.bean.MyExpBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyExpActivity extends BaseActivity {
    /**
     * Only the value "1" selects the credit view; null or any other value selects the experience
     * view.
     */
    private String type = "";
    private Activity context = this;
    TextView tv_my_exp_title,tv_my_exp_rules,tv_my_exp_score;
    TextView tv_my_exp_des;
    RelativeLayout relative_my_exp_mains;
    MyExpBean myExpBean;
    List<MyExpBean.ExpData> myExpList;
    MyExpAdapter myExpAdapter;
    /**
     * Rules page opened from the rules link in the experience view.
     */
    String urlExp = "http://rules.example/m/202011/55751.shtml";
    /**
     * Rules page opened from the rules link when type is "1".
     */
    String urlUch =  "http://rules.example/m/202011/55753.shtml";

    PullToRefreshListView ptrlv_my_exp_main;
    /**
     * 0 before any pull, 1 after a pull-down and 2 after a pull-up; onSuccess reads it to decide
     * whether the returned entries replace the list or are appended to it.
     */
    private int requesType = 0;
    /**
     * Page number put into the request URL; it holds Java's default 0 until the first non-empty
     * response sets it to 2.
     */
    private int requestPage;
    /**
     * Set in onResume so onPause can report how long the screen was visible.
     */
    long startTime = 0;

    /**
     * Overload resolution picks this version for Activity callers; both versions put the type in
     * the "type" extra that onCreate reads.
     */
    public static void createActivity(Activity context, String type) {
        Intent intent = new Intent(context, MyExpActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    public static void createActivity(Context context, String type) {
        Intent intent = new Intent(context, MyExpActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void onClicks(View view) {

    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exp);

        // A missing extra leaves type null, which every "1".equals check treats as the experience
        // view.
        type = getIntent().getStringExtra("type");

        // Views must be bound first because the request callback calls ptrlv_my_exp_main and
        // initDatas writes to the header views.
        initViews();
        getDatas();
    }

    private void initViews() {
        ImageView iv_news_exp_back = findViewById(R.id.iv_news_exp_back);
        iv_news_exp_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyExpActivity.this.onBackPressed();
            }
        });
        tv_my_exp_title = findViewById(R.id.tv_my_exp_title);
        tv_my_exp_rules = findViewById(R.id.tv_my_exp_rules);
        tv_my_exp_des = findViewById(R.id.tv_my_exp_des);
        tv_my_exp_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The credit view links to its own rules page and every other type links to the
                // experience rules.
                if ("1".equals(type)) {
                    intent.putExtra("url", urlUch);
                } else {
                    intent.putExtra("url", urlExp);
                }
                context.startActivity(intent);
            }
        });
        relative_my_exp_mains = findViewById(R.id.relative_my_exp_mains);
        tv_my_exp_score = findViewById(R.id.tv_my_exp_score);
        ptrlv_my_exp_main = findViewById(R.id.ptrlv_my_exp_main);
    }

    /**
     * Runs after every successful response, so myExpBean is already set; it rewrites the header
     * and registers the pull listeners again each time. For example, level "5" and nextlevel "120"
     * turn the template into "LV5", with 120 in place of YYY.
     */
    private void initDatas() {
        if ("1".equals(type)) {
            tv_my_exp_title.setText("我的U菜花");
            relative_my_exp_mains.setBackgroundResource(R.mipmap.ucaihuabg);
            tv_my_exp_score.setText(myExpBean.getUserInfo().getCredit());
            tv_my_exp_des.setText("现有U菜花");
        } else {
            tv_my_exp_title.setText("我的经验");
            relative_my_exp_mains.setBackgroundResource(R.mipmap.jifenbg);
            tv_my_exp_score.setText(myExpBean.getUserInfo().getExp());
            tv_my_exp_des.setText("你的等级：LVXX级，下次升级还有YYY经验".replace("XX", myExpBean.getUserInfo().getLevel()).replace("YYY", myExpBean.getUserInfo().getNextlevel()));
        }

        ptrlv_my_exp_main.setPullUpable(true);
        ptrlv_my_exp_main.setPullDownable(true);
        ptrlv_my_exp_main.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts at page 1, and onSuccess then clears the list and replaces
                // it with that page.
                requesType = 1;
                requestPage = 1;
                getDatas();
            }
        });
        ptrlv_my_exp_main.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-up keeps requestPage as it stands, so it asks for the page after the last
                // one already loaded.
                requesType = 2;
                getDatas();
            }
        });
    }

    /**
     * Without a login the screen shows a toast and closes itself before any request is made.
     */
    private void getDatas() {
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        Map<String, String> contentParams = new HashMap<>();
        contentParams.put("type", type);
        String accessToken = "";
        if(RyPlatform.getInstance().getUserCenter().isLogined()) {
            accessToken = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }
        // Only a mask is printed, never the token itself.
        System.out.println("经验返回token："+(accessToken == null || accessToken.isEmpty() ? "" : "***"));

        // the page number is substituted into the URL template
        OkGo.<String>get(Contants.DAILY_EXP_LOG.replace("XXX",requestPage + ""))
                .headers(Contants.AUTHORIZATION, accessToken)
                .params(contentParams)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> responses) {
                        try{
                            JSONObject responseJson = new JSONObject(responses.body());
                            System.out.println("经验返回："+responses.toString());
                            // The pull indicator is reset once the body parses as JSON, before the
                            // entries are handled.
                            ptrlv_my_exp_main.onRefreshComplete();
                            try {
                                Gson gson = new Gson();
                                myExpBean = gson.fromJson(responseJson.getString("output"), MyExpBean.class);
                                initDatas();
                                List<MyExpBean.ExpData> ll = myExpBean.getList();

                                // An empty page still updates the header through initDatas but
                                // leaves the list and requestPage unchanged, so a later pull-up
                                // asks for the same page again.
                                if (null == ll || ll.size() == 0) {
                                    return;
                                }
                                // First load: the list and adapter are created here, and the next
                                // pull-up will request page 2.
                                if (null == myExpAdapter) {
                                    myExpList = new ArrayList<>();
                                    myExpList.addAll(ll);
                                    myExpAdapter = new MyExpAdapter(myExpList, context);
                                    ptrlv_my_exp_main.setAdapter(myExpAdapter, false);
                                    requestPage = 2;
                                } else {
                                    // Trace: the first load sets page 2, a pull-up loads page 2
                                    // and moves to 3, and a pull-down loads page 1, replaces the
                                    // list and resets to 2.
                                    if (requesType == 1) {
                                        myExpList.clear();
                                        myExpList.addAll(ll);
                                        myExpAdapter.notifyDataSetChanged();
                                        requestPage = 2;
                                    } else {
                                        myExpList.addAll(ll);
                                        myExpAdapter.notifyDataSetChanged();
                                        requestPage ++;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Resets the pull indicator so the user can try again after a failed
                        // request.
                        ptrlv_my_exp_main.onRefreshComplete();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Viewing time is reported only for the credit view.
        if ("1".equals(type)) {
            TrackDeviceUtils.getInstance().addData("47", startTime, System.currentTimeMillis(), "3", "0");
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
