/*
 * Daily-task screen for a logged-in user. onCreate fires two independent GET requests with the
 * session token in the authorization header. One fills the task list through EverydayTaskAdapter.
 * The other loads experience data into myExpBean and then fills the avatar, name, level icon, hint
 * text and progress bar. Their replies can arrive in either order, because the list and the header
 * do not depend on each other. If the user is not logged in, either request toasts and finishes
 * the screen. onResume and onPause time the visit for TrackDeviceUtils.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.u9.ueslive.adapter.EverydayTaskAdapter;
import com.u9.ueslive.bean.EverydayTaskBean;
import com.u9.ueslive.bean.MyExpBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.NetworkUtil;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.ListViewForScrollView;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 每日任务
 */
public class EverydayTaskActivity extends BaseActivity {

    @BindView(R.id.everydaytask_back)
    ImageView everydaytaskBack;
    @BindView(R.id.everydaytask_tv)
    TextView everydaytaskTv;
    @BindView(R.id.everydaytask_title)
    RelativeLayout everydaytaskTitle;
    @BindView(R.id.lvfs_everyday_task_main)
    ListViewForScrollView lvfsEverydayTaskMain;
    /**
     * Replaced with the server's list on each successful task reply; it stays null until then.
     */
    List<EverydayTaskBean.Output> everydayList;
    @BindView(R.id.giv_every_avatar)
    GifImageView givEveryAvatar;
    @BindView(R.id.tv_everyday_name)
    TextView tvEverydayName;
    @BindView(R.id.iv_everyday_level)
    ImageView ivEverydayLevel;
    @BindView(R.id.pb_everyday_exp)
    ProgressBar pbEverydayExp;
    @BindView(R.id.tv_everyday_desc)
    TextView tvEverydayDesc;
    @BindView(R.id.tv_everyday_details)
    TextView tvEverydayDetails;
    private Context context = EverydayTaskActivity.this;
    /**
     * Static launcher, so callers need no knowledge of this screen's intent.
     */
    public static void createAct(Context context) {
        context.startActivity(new Intent(context, EverydayTaskActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everydaytask);
        ButterKnife.bind(this);
        getData();
        getDatas();
    }

    public void getData() {
        // Only the task request checks connectivity; with no network it returns before the login
        // check, and the experience request still runs.
        if (!NetworkUtil.isNetworkAvailable(EverydayTaskActivity.this)) {
            showToast("网络不给力");
            return;
        }
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(EverydayTaskActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("source", "0");
        String token = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }

        System.out.println("每日任务：");
        
        OkGo.<String>get(Contants.EVERYDAY_TASK_URL)
                .headers(Contants.AUTHORIZATION, token)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("每日任务数据:" + response.body());
                            // Parsing with JSONObject first makes a non-JSON body throw before
                            // Gson runs, and the catch then leaves the list and adapter untouched.
                            JSONObject jsonObject = new JSONObject(response.body());
                            EverydayTaskBean everydayTaskBean = new Gson().fromJson(response.body
                                    (), EverydayTaskBean.class);
                            everydayList = everydayTaskBean.getOutput();
                            // A new adapter is built on every reply instead of updating an
                            // existing one.
                            EverydayTaskAdapter everydayTaskAdapter = new EverydayTaskAdapter(everydayList, EverydayTaskActivity.this);
                            lvfsEverydayTaskMain.setAdapter(everydayTaskAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Reads myExpBean, so it must only run after getDatas has assigned it; its sole caller is that
     * request's callback.
     */
    private void initDatas() {
        if (TextUtils.isEmpty(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar())) {
            givEveryAvatar.setImageResource(R.mipmap.img_touxiang_weidengl);
        } else {
            // The check ignores case, so an avatar ending in "GIF" or "gif" loads as an animated
            // GIF, and every other URL loads as a still image; both are cropped to a circle.
            if (RyPlatform.getInstance().getUserCenter().getAccount().getAvatar().toLowerCase().endsWith("gif")) {
                Glide.with(this).asGif()
                        .load(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(givEveryAvatar);
            } else {
                Glide.with(this)
                        .load(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(givEveryAvatar);

            }
        }
        tvEverydayName.setText(RyPlatform.getInstance().getUserCenter().getAccount().getNickName());
        U9Utils.setLevel(RyPlatform.getInstance().getUserCenter().getAccount().getLevel(), ivEverydayLevel);
        String tip = "距下次升级还需要YYY经验";
        // The nextlevel value is shown as the experience still needed; for example, "120" gives
        // "距下次升级还需要120经验".
        tip = tip.replace("YYY", myExpBean.getUserInfo().getNextlevel());

        tvEverydayDesc.setText(tip);

        try {
            //当前等级经验值
            int currentExp = Integer.parseInt(myExpBean.getUserInfo().getExp());
            //升级需要经验值
            int nextLevelExp = Integer.parseInt(myExpBean.getUserInfo().getNextlevel());
            //比例
            int result = currentExp * 100 / (currentExp + nextLevelExp);
            pbEverydayExp.setProgress(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by the experience request; null before its first successful reply.
     */
    MyExpBean myExpBean;

    private void getDatas() {
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        String token = "";
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            token = RyPlatform.getInstance().getUserCenter().getSession().getAccessToken();
        }

        System.out.println("经验返回token：");

        // "XXX" in the URL template is replaced with "1" before the request is sent.
        OkGo.<String>get(Contants.DAILY_EXP_LOG.replace("XXX", "1"))
                .headers(Contants.AUTHORIZATION, token)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            System.out.println("经验返回：" + response.toString());
                            try {

                                Gson gson = new Gson();
                                // Only the "output" member is mapped to MyExpBean. If that key is
                                // missing, getString throws, and the inner catch skips initDatas,
                                // so the header stays empty.
                                myExpBean =
                                        gson.fromJson(jsonObject.getString("output"), MyExpBean
                                                .class);

                                initDatas();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * ButterKnife routes clicks on the back icon and the details text here.
     */
    @Override
    @OnClick({R.id.everydaytask_back, R.id.tv_everyday_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.everydaytask_back:
                onBackPressed();
                break;
            case R.id.tv_everyday_details:
                // Opens the experience detail screen with "0" as its argument.
                MyExpActivity.createActivity(context, "0");
                break;
        }
    }

    /**
     * BaseActivity requires these hooks; this screen does nothing in them.
     */
    @Override
    void onClicks(View view) {

    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
    /**
     * Set on each resume, so each pause reports only the latest visible span.
     */
    long startTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the span from the last resume to now, with fixed codes, to the tracking utility.
        TrackDeviceUtils.getInstance().addData("48", startTime, System.currentTimeMillis(), "3", "0");
    }

}
