/*
 * Shows the signed-in user's earnings list. onCreate binds the back and refresh buttons and starts
 * the first request. getDatas sends the session's user id and access token to Contants.INVEST_MY.
 * It Base64-decodes the reply and parses it as JSON. On error_code 0 it turns the output field
 * into InvestMyBean objects and gives the list view a new adapter; on any other code it shows the
 * server's message in a toast.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.MyBenefitAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.InvestMyBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的收益Activity
 *
 */
public class MyBenefitActivity extends BaseActivity {
    private ListView lv_benefit_main;//listview 主体
    /**
     * Replaced on each successful response, and a new adapter is built over it rather than the old
     * one being notified.
     */
    private List<InvestMyBean> investMyBeansList;
    private ImageView iv_benefit_refresh;//刷新页面的按钮
    private ImageView iv_benefit_act_back;//返回按钮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_benefit);
        iv_benefit_act_back = (ImageView) findViewById(R.id.iv_benefit_act_back);
        iv_benefit_refresh = (ImageView) findViewById(R.id.iv_benefit_refresh);
        lv_benefit_main = (ListView) findViewById(R.id.lv_benefit_main);//listview
        iv_benefit_act_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_benefit_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh reruns the same request: it shows the loading indicator again and swaps
                // in a new adapter on success.
                getDatas();
            }
        });
         /*请求网络*/
        getDatas();


    }

    /**
     * 向服务器请求数据
     */
    private void getDatas() {
        showLoading("加载中");
        /*请求访问网络*/
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
        params.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());

        RequestParams params_ = new RequestParams();
        // The userid/sessionid map goes through U9Utils.getBase64Code and is sent as the single
        // form field param.
        params_.put("param", U9Utils.getBase64Code(params));
        AsyncHttpUtil.post(Contants.INVEST_MY, params_, new AsyncHttpResponseHandler() {

            //成功访问到数据
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    // The reply body is Base64 text; flag 0 is Base64.DEFAULT, and the decoded
                    // bytes become a String in the platform charset.
                    String result = new String(Base64.decode(bytes, 0));
                    JSONObject jsonObject = new JSONObject(result);
                    dismissLoading();
                    System.out.println("获取的信息：" + jsonObject);
                    if (jsonObject.getInt("error_code") == 0) {//0：请求成功
                        Gson gson = new Gson();
                        // output is read as a JSON array string; the TypeToken keeps the
                        // List<InvestMyBean> element type, which would otherwise be erased at
                        // runtime.
                        investMyBeansList = gson.fromJson(jsonObject.getString("output"), new TypeToken<List<InvestMyBean>>() {
                        }.getType());
                        //发送给适配器
                        MyBenefitAdapter myBenefitAdapter = new MyBenefitAdapter(investMyBeansList,MyBenefitActivity.this);
                        lv_benefit_main.setAdapter(myBenefitAdapter);

                    } else {
                        Toast.makeText(U9Application.getContext(), "错误:" + jsonObject.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Decode, parse or missing-key errors are only printed, so the list keeps
                    // whatever adapter it had before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Network failure leaves the current list on screen and only shows a toast.
                dismissLoading();
                Toast.makeText(U9Application.getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * These hooks are BaseActivity overrides left empty; this screen handles its clicks through
     * the listeners set in onCreate.
     */
    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View v) {

    }


    @Override
    void leftTextClick(View v) {

    }

    @Override
    void rightTextClick() {

    }
}
