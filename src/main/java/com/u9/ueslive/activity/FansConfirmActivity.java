/*
 * Shows a team fan certificate: the team, user name and list position arrive in the launching
 * intent, fill the header texts and pick an icon and seal, and a GET to the fans endpoint returns
 * this fan's number. When the number arrives, updateUis fills the certificate text and schedules a
 * prompt five seconds later. Choosing to share in that prompt, or tapping the share icon, captures
 * a screenshot of the certificate layout. The screenshot helper is given this activity's handlers
 * field and the code 4369, and that handler answers the code with a shake animation and a share
 * dialog carrying the captured image path.
 */
package com.u9.ueslive.activity;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.utils.AnimatorUtils;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.ScreenUtil;
import com.u9.ueslive.view.AlertsDialog;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.net.URI;

import org.json.JSONObject;

public class FansConfirmActivity extends BaseActivity {
    private TextView tv_fansCon_numsTotal,tv_fansCon_title,tv_fansCon_secTitle,tv_fansCon_name1,tv_fansCon_bottom;
    private TextView tv_fansCon_team1,tv_fansCon_main;
    private RoundImageView riv_fansCon_teamIco;
    private ImageView iv_fansCon_back,iv_fansCon_share,iv_fansCon_seal;
    private RelativeLayout relative_fansCon_title;
    private LinearLayout linear_fansCon_main;
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";//保存到SD卡
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/uesLive/savePic";
    private String name,selectTeam,cutImagesUrl,numValue;
    private int position;
    private int[] teamIcos;
    private int[] teamSeals;
    /**
     * Template for the certificate body: updateUis replaces each XXX with the team, each YYY with
     * the user name and ZZZ with the fan number.
     */
    private String stringMain = "经过XXX战队决定，认证YYY，成为XXX战队认证的第ZZZ名粉丝，希望YYY童鞋在以后的粉丝路上，继续支持XXX战队。";
    /**
     * Gate for showAttenDialog: set true in initDatas and cleared in onPause and onDestroy, so the
     * delayed prompt is shown only while it is still true.
     */
    private boolean isActivityAlive = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_confirm);
        // initViews must run first, since initDatas writes to the views it looks up and sets
        // listeners on them.
        initViews();
        initDatas();
    }

    private void initViews() {
        relative_fansCon_title = (RelativeLayout) findViewById(R.id.relative_fansCon_title);
        linear_fansCon_main = (LinearLayout) findViewById(R.id.linear_fansCon_main);
        iv_fansCon_back = (ImageView) findViewById(R.id.iv_fansCon_back);
        riv_fansCon_teamIco = (RoundImageView) findViewById(R.id.riv_fansCon_teamIco);
        iv_fansCon_seal = (ImageView) findViewById(R.id.iv_fansCon_seal);
        tv_fansCon_title = (TextView) findViewById(R.id.tv_fansCon_title);
        tv_fansCon_secTitle = (TextView) findViewById(R.id.tv_fansCon_secTitle);
        tv_fansCon_name1 = (TextView) findViewById(R.id.tv_fansCon_name1);
        tv_fansCon_team1 = (TextView) findViewById(R.id.tv_fansCon_team1);
        tv_fansCon_numsTotal = (TextView) findViewById(R.id.tv_fansCon_numsTotal);
        tv_fansCon_main = (TextView) findViewById(R.id.tv_fansCon_main);
        tv_fansCon_bottom = (TextView) findViewById(R.id.tv_fansCon_bottom);
        iv_fansCon_share = (ImageView) findViewById(R.id.iv_fansCon_share);
    }

    private void initDatas() {
        isActivityAlive = true;
        iv_fansCon_back.setOnClickListener(this);
        // position indexes both the icon and the seal arrays below, so it must be less than each
        // array's length; it defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position",0);
        selectTeam = getIntent().getStringExtra("team");
        name = getIntent().getStringExtra("name");
        tv_fansCon_title.setText("战队粉丝认证书");
        tv_fansCon_secTitle.setText(selectTeam+"电子竞技俱乐部");
        tv_fansCon_name1.setText(name);
        // Strips a game prefix for the short team label, e.g. "LOL Alpha" gives "为Alpha战队";
        // selectTeam must not be null here.
        tv_fansCon_team1.setText( "为" +selectTeam.replace("DOTA2 ","").replace("LOL ","") +"战队");
        teamIcos = getImagesArray(R.array.fans_team_ico);
        teamSeals = getImagesArray(R.array.fans_seal_ico);
        riv_fansCon_teamIco.setImageResource(teamIcos[position]);
        iv_fansCon_seal.setImageResource(teamSeals[position]);
        iv_fansCon_share.setOnClickListener(this);
        tv_fansCon_bottom.setText("来自星野电竞app");
        // The loading indicator stays up until updateUis or the request failure callback dismisses
        // it.
        showLoading("正在加载");
        setCount();
    }

    @SuppressLint("HandlerLeak")
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the code 4369 is handled; it is the same value passed to ScreenUtil.screenShot
            // together with this handler, and cutImagesUrl, filled by that call, is sent as the
            // share image.
            if (msg.what==4369){
                AnimatorUtils.shakeAnimation(linear_fansCon_main);//震动动画
                showShareDialog("http://www.esports-app.example/gamelive/",selectTeam+"战队粉丝认证书","快来获取战队粉丝认证，我已经装逼了，你还在等什么？",cutImagesUrl,"999","local");
            }
        }
    };

    private void updateUis() {
        dismissLoading();
        tv_fansCon_numsTotal.setText(numValue);
        // Example: team "LOL Alpha", name "Kai" and number "12" put "LOL Alpha" in all three XXX
        // slots, because the game prefix is not stripped here, "Kai" in both YYY slots and "12"
        // for ZZZ.
        tv_fansCon_main.setText(stringMain.replace("XXX",selectTeam).replace("YYY",name).replace("ZZZ",numValue));
        // The prompt dialog opens five seconds after the number is shown, through runnable.
        handlers.postDelayed(runnable,5000);
    }

    private void setCount() {
        RequestParams params = new RequestParams();
        // The full team string, prefix included, is sent as the name parameter.
        params.put("name", selectTeam);
        AsyncHttpUtil.get("https://api.esports-app.example/api/Fans/setTakeNum", params, new JsonHttpResponseHandler() {
            @Override
            public URI getRequestURI() {
                return super.getRequestURI();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    int error_code = response.getInt("error_code");
                    // Both 0 and 10000 count as success; the output string becomes the fan number
                    // shown on the certificate, and a missing key throws into the catch below,
                    // which leaves the views unchanged.
                    if (error_code == 0 || error_code==10000) {
                        String output = response.getString("output");
                        numValue = output;
                        updateUis();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                showToast("请求失败!");
                dismissLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showAttenDialog();
            handler.removeCallbacks(runnable);
        }
    };

    private void showAttenDialog() {
        AlertsDialog alertsDialog = new AlertsDialog(this).builder();
        alertsDialog.setTitle("恭喜你，粉丝认证书已成功生成!");
        alertsDialog.setMsg("点击右上角分享到朋友圈和微博!");
        // The positive button only closes the dialog; the negative button, labelled to share now,
        // takes the screenshot that leads to the share dialog.
        alertsDialog.setPositiveButton("回头再说", null);
        alertsDialog.setNegativeButton("立即分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutImagesUrl = ScreenUtil.screenShot(FansConfirmActivity.this, relative_fansCon_title,selectTeam+numValue,handlers,4369);
            }
        });
        if (isActivityAlive){
            alertsDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityAlive = false;
    }
    @Override
    protected void onPause() {
        super.onPause();
        isActivityAlive = false;
    }
    /**
     * Turns a typed array resource into a plain array of drawable IDs, with 0 for any entry that
     * is not a resource reference; recycle releases the TypedArray once all IDs are copied.
     */
    private int[] getImagesArray(int icoId) {
        TypedArray typedArray = getResources().obtainTypedArray(icoId);
        int len = typedArray.length();
        int[] heroImgs = new int[len];
        for (int i = 0; i < heroImgs.length; i++) {   //遍历取出数组资源中的drawable
            //将drawable的资源id依次存入heroImgs数组对应位置
            heroImgs[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle(); //回收资源
        return heroImgs;
    }


    @Override
    void updateUi(Message msg) {
    }

    @Override
    void rightTextClick() {

    }

    @Override
    void leftTextClick(View tv_top_text) {
    }

    /**
     * Back finishes the activity; share captures the certificate the same way as the prompt's
     * share button.
     */
    @Override
    void onClicks(View v) {
        if (v==iv_fansCon_back){
            finish();
        }
        if (v==iv_fansCon_share){
            cutImagesUrl = ScreenUtil.screenShot(FansConfirmActivity.this, relative_fansCon_title,selectTeam+numValue,handlers,4369);
        }

    }

}
