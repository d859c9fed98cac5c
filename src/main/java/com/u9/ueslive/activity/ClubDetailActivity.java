/*
 * Shows a club's detail screen from the Intent extras it was started with, and lets a logged-in
 * user invest in the club or cancel an existing investment through bottom popups. onCreate finds
 * the views and then fills them. The invest button reads isInvest when tapped: "1" opens the
 * cancel popup, and anything else opens the invest popup. Opening the invest popup starts two
 * requests, one for the user's score and one for the club's minimum stake, which is stored in
 * minScore for setInvest to send. Opening the cancel popup fetches the income the user would get
 * by cancelling. Most requests post the session fields Base64-packed by U9Utils under a single
 * "param" key and decode a Base64 JSON reply; the invest-limit GET is the exception, sending a
 * plain cid and reading plain JSON.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.AlertsDialog;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 俱乐部详情
 */
public class ClubDetailActivity extends BaseActivity
{

    AlertsDialog alertsDialog;
    private TextView tv_club_act_title, tv_club_act_cindex, tv_club_act_wave, tv_club_act_main, tv_club_act_invest, tv_club_act_team, tv_club_act_main_title;
    private ImageView iv_club_act_back, iv_club_act_team;
    /**
     * Copied from the Intent in initDatas. isInvest holds "1" while the user has an investment in
     * this club, and setInvest also sets it to "1" after a successful invest.
     */
    private String team, imageUrl, cindex, show_wave, title, content, isInvest, clubId;
    /**
     * Taken from the "wave" extra, or 0 when that extra is absent. Its sign picks the text colour:
     * 0 or below shows green (#11ac45), above 0 shows red (#ff3535).
     */
    private double wave;
    /**
     * Each tap on the invest button builds a new window and stores it here, so the setInvest
     * callbacks dismiss whichever invest popup was opened last.
     */
    private PopupWindow popupWindow, cancelPopWindow;
    /**
     * The popup views are looked up again each time a popup is inflated. The async callbacks write
     * into these fields, so they always target the most recently built popup.
     */
    private TextView tv_pop_detail_invest, tv_pop_detail_get, tv_pop_club_detail_invest_nums, tv_pop_club_detail_desc;
    private TextView tv_pop_detail_credit, tv_pop_club_detail_cancle_score, tv_pop_club_detail_cancle_percent, tv_pop_club_detail_cancle_cancle;

    /**
     * Starts as "0" and is replaced by the low_money string from getInvestLimit. setInvest refuses
     * to send while it is still exactly "0", for example when invest is tapped before the limit
     * response arrives or after that request failed.
     */
    private String minScore = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_detail);
        // Must run before initDatas, because initDatas calls setText on the views found here.
        initViews();// 初始化布局
        initDatas();// 初始化数据
    }

    private void initViews()
    {
        iv_club_act_back = (ImageView) findViewById(R.id.iv_club_act_back);
        iv_club_act_back.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ClubDetailActivity.this.onBackPressed();
            }
        });
        tv_club_act_title = (TextView) findViewById(R.id.tv_club_act_title);
        tv_club_act_cindex = (TextView) findViewById(R.id.tv_club_act_cindex);
        tv_club_act_wave = (TextView) findViewById(R.id.tv_club_act_wave);
        tv_club_act_main = (TextView) findViewById(R.id.tv_club_act_main);
        tv_club_act_invest = (TextView) findViewById(R.id.tv_club_act_invest);
        tv_club_act_main_title = (TextView) findViewById(R.id.tv_club_act_main_title);
    }

    private void initDatas()
    {

        // Each field is read once at creation. A missing string extra leaves the field null, and
        // that null is passed straight to setText or sent in a request.
        team = this.getIntent().getStringExtra("team");
        imageUrl = this.getIntent().getStringExtra("imageUrl");
        cindex = this.getIntent().getStringExtra("cindex");
        wave = this.getIntent().getDoubleExtra("wave", 0);
        show_wave = this.getIntent().getStringExtra("show_wave");
        title = this.getIntent().getStringExtra("title");
        content = this.getIntent().getStringExtra("content");
        clubId = this.getIntent().getStringExtra("clubId");
        isInvest = getIntent().getStringExtra("isInvest");

        tv_club_act_main_title.setText(title);
        tv_club_act_title.setText(team);
        tv_club_act_cindex.setText(cindex);
        tv_club_act_wave.setText(show_wave);
        tv_club_act_main.setText(content);

        // The label follows the same "1" rule that the click handler uses to choose a popup.
        if ("1".equals(isInvest))
        {
            tv_club_act_invest.setText("取消投资");
        }
        else
        {
            tv_club_act_invest.setText("投资");
        }

        tv_club_act_invest.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The login check comes first because every popup request reads the session's user
                // id and access token.
                if (!RyPlatform.getInstance().getUserCenter().isLogined())
                {
                    Toast.makeText(ClubDetailActivity.this, "请先登录后查看", Toast.LENGTH_LONG).show();
                    Intent loginIntent = new Intent(ClubDetailActivity.this, SignLoginActivity.class);
                    startActivity(loginIntent);
                }
                else
                {
                    // isInvest is read at click time, not bound when the listener is created.
                    // After a successful invest flips it to "1", the same button opens the cancel
                    // popup.
                    if ("1".equals(isInvest))
                    {
                        initCancelPop();
                    }
                    else
                    {
                        initPopup(v);
                    }
                }
            }
        });

        // The colour follows wave, not the displayed show_wave string. For example, wave 2.5 gives
        // red, while wave 0 or -1.2 gives green.
        if (wave <= 0)
        {
            tv_club_act_wave.setTextColor(Color.parseColor("#11ac45"));
            tv_club_act_cindex.setTextColor(Color.parseColor("#11ac45"));
        }
        else
        {
            tv_club_act_wave.setTextColor(Color.parseColor("#ff3535"));
            tv_club_act_cindex.setTextColor(Color.parseColor("#ff3535"));
        }
    }

    /**
     * 弹出窗口
     */
    private void initPopup(View view)
    {

        // A fresh PopupWindow and layout are made on every call, so the credit and limit requests
        // below refill new views each time.
        popupWindow = new PopupWindow(this);
        // 获取自定义布局文件.xml的视图
        View popunwindwow = LayoutInflater.from(this).inflate(R.layout.popup_club_detail_invest, null);

        // 设置弹出的popupWindow的宽
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出的popupWindow的高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置自定义的View
        popupWindow.setContentView(popunwindwow);

        // 让popupWindow获取焦点
        popupWindow.setFocusable(true);
        // Focusable lets the popup take key events, including back, while it is shown.
        popupWindow.setTouchable(true);

        // 点击空白区域 PopupWindow消失
        popupWindow.setOutsideTouchable(true);
        /**
         * 如果不设置背景颜色的话， 则返回键无法将其关闭
         */
        popupWindow.setBackgroundDrawable(new PaintDrawable());

        // 得到getWindow() 的 LayoutParams对象
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up. The dismiss
        // listener below restores alpha 1, so every way of closing the popup undoes the dim.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // tv_club_act_main only supplies the window token. Gravity.BOTTOM with zero offsets puts
        // the popup at the bottom edge of the screen.
        popupWindow.showAtLocation(tv_club_act_main, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // 设置投资信息
        tv_pop_detail_invest = (TextView) popunwindwow.findViewById(R.id.tv_pop_detail_invest);
        // These lookups happen before getCredit and getInvestLimit are fired, so their callbacks
        // find non-null views to write into.
        tv_pop_detail_get = (TextView) popunwindwow.findViewById(R.id.tv_pop_detail_get);
        tv_pop_club_detail_invest_nums = (TextView) popunwindwow.findViewById(R.id.tv_pop_club_detail_invest_nums);
        tv_pop_club_detail_desc = (TextView) popunwindwow.findViewById(R.id.tv_pop_club_detail_desc);

        // 领取积分
        tv_pop_detail_get.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Opens the daily task screen on top of this one without dismissing the popup.
                Intent intent = new Intent(ClubDetailActivity.this, EverydayTaskActivity.class);
                startActivity(intent);
            }
        });

        // 设置积分信息
        tv_pop_detail_credit = (TextView) popunwindwow.findViewById(R.id.tv_pop_detail_credit);

        // The invest tap uses whatever minScore holds at that moment, which depends on whether
        // getInvestLimit has already answered.
        tv_pop_detail_invest.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // 设置投资过程
                setInvest();
            }
        });

        // 获取积分
        getCredit();

        // 获取投资信息
        getInvestLimit();
    }

    /**
     * 取消投资弹出框
     */
    private void initCancelPop()
    {

        // Same window setup as initPopup, but with the cancel layout and its own field, so the two
        // popups do not share a PopupWindow.
        cancelPopWindow = new PopupWindow(this);
        // 获取自定义布局文件.xml的视图
        View popunwindwow = LayoutInflater.from(this).inflate(R.layout.popub_club_detail_cancle, null);

        // 设置弹出的popupWindow的宽
        cancelPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出的popupWindow的高
        cancelPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置自定义的View
        cancelPopWindow.setContentView(popunwindwow);

        // 让popupWindow获取焦点
        cancelPopWindow.setFocusable(true);
        cancelPopWindow.setTouchable(true);

        // 点击空白区域 PopupWindow消失
        cancelPopWindow.setOutsideTouchable(true);
        /**
         * 如果不设置背景颜色的话， 则返回键无法将其关闭
         */
        cancelPopWindow.setBackgroundDrawable(new PaintDrawable());

        // 得到getWindow() 的 LayoutParams对象
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        cancelPopWindow.showAtLocation(tv_club_act_main, Gravity.BOTTOM, 0, 0);

        cancelPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // 设置投资信息
        tv_pop_club_detail_cancle_score = (TextView) popunwindwow.findViewById(R.id.tv_pop_club_detail_cancle_score);
        tv_pop_club_detail_cancle_percent = (TextView) popunwindwow.findViewById(R.id.tv_pop_club_detail_cancle_percent);
        // The percent label shows show_wave immediately. The score label is filled later by
        // getCancelScore's callback.
        tv_pop_club_detail_cancle_percent.setText(show_wave);

        // Same sign rule as the main screen: wave 0 or below gives green, above 0 gives red.
        if (wave <= 0)
        {
            tv_pop_club_detail_cancle_score.setTextColor(Color.parseColor("#11ac45"));
            tv_pop_club_detail_cancle_percent.setTextColor(Color.parseColor("#11ac45"));
        }
        else
        {
            tv_pop_club_detail_cancle_score.setTextColor(Color.parseColor("#ff3535"));
            tv_pop_club_detail_cancle_percent.setTextColor(Color.parseColor("#ff3535"));
        }

        tv_pop_club_detail_cancle_cancle = (TextView) popunwindwow.findViewById(R.id.tv_pop_club_detail_cancle_cancle);

        // 取消投资
        tv_pop_club_detail_cancle_cancle.setOnClickListener(new View.OnClickListener()
        {

            // Only the cancel button starts the request. Closing the popup by touching outside it
            // or pressing back sends nothing.
            @Override
            public void onClick(View v)
            {

                // 取消投资过程
                cancleInvest();
            }
        });

        // 获取取消投资收益
        getCancelScore();
    }

    /**
     * 获取取消投资收益
     */
    private void getCancelScore()
    {

        // userid, clubid and sessionid are packed by U9Utils.getBase64Code into one string and
        // sent as the single "param" form field.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
        map.put("clubid", clubId);
        map.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());
        RequestParams params = new RequestParams();

        String data = U9Utils.getBase64Code(map);
        params.put("param", data);

        AsyncHttpUtil.post(Contants.GET_INVEST_INCOME, params, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                try
                {
                    String s = new String(responseBody);
                    System.out.println("获取积分信息1：" + s);
                    // The reply body is Base64 text and is decoded before JSON parsing. An
                    // error_code of 0 means success, and output.income becomes the score label.
                    // Any parse or missing-key exception is only printed, which leaves the label
                    // unchanged.
                    JSONObject obj = new JSONObject(new String(Base64.decode(responseBody, Base64.DEFAULT)));
                    System.out.println("获取积分信息：" + obj);
                    int errorCode = obj.getInt("error_code");
                    if (errorCode == 0)
                    {
                        tv_pop_club_detail_cancle_score.setText(obj.getJSONObject("output").getString("income"));
                    }
                    else
                    {
                        Toast.makeText(U9Application.getContext(), "失败:" + (obj.getString(Contants.ERROR_MESSAGE)), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // A transport failure is ignored, so the score label keeps its layout default and the
            // user sees no message.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
            }
        });
    }

    /**
     * 获取当前积分
     */
    private void getCredit()
    {

        // Same packing as getCancelScore, but without a club id, since the score belongs to the
        // user.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
        map.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());
        RequestParams params = new RequestParams();

        String data = U9Utils.getBase64Code(map);
        params.put("param", data);

        AsyncHttpUtil.post(Contants.GET_CREDIT, params, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                try
                {
                    JSONObject obj = new JSONObject(new String(Base64.decode(responseBody, Base64.DEFAULT)));
                    System.out.println("获取积分信息：" + obj);
                    int errorCode = obj.getInt("error_code");
                    if (errorCode == 0)
                    {
                        // output.score is shown as text without any conversion.
                        tv_pop_detail_credit.setText(obj.getJSONObject("output").getString("score"));
                    }
                    else
                    {
                        Toast.makeText(U9Application.getContext(), "失败:" + (obj.getString(Contants.ERROR_MESSAGE)), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
            }
        });
    }

    /**
     * 获取投资信息
     */
    private void getInvestLimit()
    {

        // Unlike the other calls, this is a GET with a plain cid parameter and no session fields,
        // and its reply is parsed as plain JSON without Base64 decoding.
        RequestParams params = new RequestParams();

        params.put("cid", clubId);

        AsyncHttpUtil.get(Contants.INVEST_LIMIT, params, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                try
                {
                    String s = new String(responseBody);
                    JSONObject obj = new JSONObject(s);
                    System.out.println("获取投资信息：" + obj);
                    int errorCode = obj.getInt("error_code");
                    if (errorCode == 0)
                    {
                        // low_money is kept as a string and later sent verbatim as the stake. For
                        // example, low_money "100" and low_score "50" give the labels "投资:100" and
                        // "最低投资100,积分不足50不能投资".
                        minScore = obj.getJSONObject("output").getString("low_money");
                        tv_pop_club_detail_invest_nums.setText("投资:" + formatNums(obj.getJSONObject("output").getString("low_money")));
                        tv_pop_club_detail_desc.setText("最低投资" + formatNums(obj.getJSONObject("output").getString("low_money")) + ",积分不足" + formatNums(obj.getJSONObject("output").getString("low_score")) + "不能投资");
                    }
                    else
                    {
                        Toast.makeText(U9Application.getContext(), "失败:" + (obj.getString(Contants.ERROR_MESSAGE)), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {

            }
        });
    }

    /**
     * 设置投资
     */
    private void setInvest()
    {

        // Loading is shown before the guard, so the guard's early return must hide it again.
        showLoading("加载中");

        // Only the exact initial string "0" triggers this branch. It closes the popup and tells
        // the user the amount cannot be 0.
        if (minScore.equals("0"))
        {
            dismissLoading();
            popupWindow.dismiss();
            Toast.makeText(this, "投资数额不能为0", Toast.LENGTH_LONG).show();
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
        map.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());
        map.put("clubid", clubId);
        // The stake sent is always minScore, so every investment from this screen is for the
        // minimum amount returned by the invest-limit call.
        map.put("score", minScore);
        RequestParams params = new RequestParams();

        String data = U9Utils.getBase64Code(map);
        params.put("param", data);

        AsyncHttpUtil.post(Contants.GAME_SET_INVEST, params, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                try
                {
                    String s = new String(responseBody);
                    System.out.println("获取投资信息2：" + s);
                    JSONObject obj = new JSONObject(new String(Base64.decode(responseBody, Base64.DEFAULT)));
                    // The popup closes and the loading indicator hides on any decodable reply,
                    // whether it reports success or an error.
                    popupWindow.dismiss();
                    dismissLoading();
                    System.out.println("获取投资信息：" + obj);
                    int errorCode = obj.getInt("error_code");
                    if (errorCode == 0)
                    {
                        Toast.makeText(U9Application.getContext(), "投资成功~", Toast.LENGTH_SHORT).show();

                        // 设置返回结果
                        setResult();

                        // 更新用户自身积分
                        RyPlatform.getInstance().getUserCenter().requestUserInfo();

                        // Updating the flag and the label in place lets the user cancel right away
                        // without reopening the screen.
                        isInvest = "1";
                        tv_club_act_invest.setText("取消投资");
                    }
                    else
                    {
                        Toast.makeText(U9Application.getContext(), "失败:" + (obj.getString(Contants.ERROR_MESSAGE)), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                // On a transport failure, the indicator and popup are closed and a generic
                // invest-failed message is shown.
                dismissLoading();
                popupWindow.dismiss();
                Toast.makeText(U9Application.getContext(), "投资失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 取消投资
     */
    private void cancleInvest()
    {

        // Only delegates to requestCancelInvest, with no loading indicator or check of its own.
        requestCancelInvest();

    }

    /**
     * 请求取消投资
     */
    private void requestCancelInvest()
    {
        // Sends the same three fields as getCancelScore, to the cancel endpoint instead.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
        map.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());
        map.put("clubid", clubId);
        RequestParams params = new RequestParams();

        String data = U9Utils.getBase64Code(map);
        params.put("param", data);

        AsyncHttpUtil.post(Contants.INVEST_CANCEL, params, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                try
                {
                    String s = new String(responseBody);
                    System.out.println("取消投资信息1：" + s);
                    // The reply is decoded the same way as in the other POST calls. error_code 0
                    // means the cancel succeeded.
                    JSONObject obj = new JSONObject(new String(Base64.decode(responseBody, Base64.DEFAULT)));
                    dismissLoading();
                    System.out.println("取消投资信息：" + obj);
                    int errorCode = obj.getInt("error_code");
                    if (errorCode == 0)
                    {
                        Toast.makeText(U9Application.getContext(), "取消投资成功~", Toast.LENGTH_SHORT).show();

                        // 设置返回结果
                        setResult();

                        // 更新用户自身积分
                        RyPlatform.getInstance().getUserCenter().requestUserInfo();
                        // A successful invest keeps the screen open and flips the button, but a
                        // successful cancel closes the screen. The caller then receives result
                        // code 242.
                        ClubDetailActivity.this.finish();
                    }
                    else
                    {
                        Toast.makeText(U9Application.getContext(), "失败:" + (obj.getString(Contants.ERROR_MESSAGE)), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // A transport failure is ignored. The cancel popup stays open and the user sees no
            // message.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
            }
        });
    }

    /**
     * 设置返回值
     */
    private void setResult()
    {
        // Calls Activity.setResult(int) with code 242, which is the only result this screen sets.
        // It is called after both a successful invest and a successful cancel, so the code does
        // not say which one happened.
        ClubDetailActivity.this.setResult(242);
    }

    /**
     * This and the other overridden hooks below are required by BaseActivity and do nothing on
     * this screen.
     */
    @Override
    void leftTextClick(View v)
    {

    }

    /**
     * 格式化数字
     */
    private String formatNums(String nums)
    {
        // Returns its input unchanged, so the limit labels show the server's strings exactly as
        // received.
        return nums;
    }

    @Override
    void updateUi(Message msg)
    {

    }

    @Override
    void onClicks(View v)
    {

    }

    @Override
    void rightTextClick()
    {

    }

}
