/*
 * Shows the user's tasks and their reward history in two lists, filled by two independent requests
 * that carry the same session read once in onCreate. Either list can fill first, and a failure in
 * one leaves the other untouched. The task adapter is given the inherited handler, and updateUi
 * opens a WebActivity with a task's URL when it gets the task message.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.EarnMoneyChildAdapter;
import com.u9.ueslive.adapter.EarnMoneyHisAdapter;
import com.u9.ueslive.bean.EarnMoneyBean;
import com.u9.ueslive.bean.EarnMoneyHistoryBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.UserSessionGet;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 赚U菜花：任务列表与领取记录
 */
public class EarnMoneyActivity extends BaseActivity {

    /**
     * Launcher; the screen needs no extras.
     */
    public static void createActivity(Context context) {
        context.startActivity(new Intent(context, EarnMoneyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_money);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        final ListView tasks = findViewById(R.id.lv_list);
        final ListView history = findViewById(R.id.lv_history);
        // The session is read once, so both requests send the same token.
        String session = UserSessionGet.getInstance().getUserSession();
        OkGo.<String>get(Contants.EARN_MONEY_LIST).headers(Contants.AUTHORIZATION, session).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // No code field is checked; the data field is parsed directly, so a reply
                    // without it throws and the task list stays empty.
                    List<EarnMoneyBean.Task> list = new Gson().fromJson(new JSONObject(response.body()).getString("data"),
                            new TypeToken<List<EarnMoneyBean.Task>>() {
                            }.getType());
                    tasks.setAdapter(new EarnMoneyChildAdapter(list, EarnMoneyActivity.this, handler, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        OkGo.<String>get(Contants.EARN_MONEY_HISTORY).headers(Contants.AUTHORIZATION, session).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The history reply is handled the same way and fills only the second list.
                    List<EarnMoneyHistoryBean> list = new Gson().fromJson(new JSONObject(response.body()).getString("data"),
                            new TypeToken<List<EarnMoneyHistoryBean>>() {
                            }.getType());
                    history.setAdapter(new EarnMoneyHisAdapter(list, EarnMoneyActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    void updateUi(Message msg) {
        // Only this message code is handled, and its obj must be an EarnMoneyBean.Task or the cast
        // throws.
        if (msg.what == 3857) { //去完成
            startActivity(new Intent(this, WebActivity.class).putExtra("url", ((EarnMoneyBean.Task) msg.obj).getUrl()));
        }
    }

    /**
     * The remaining hooks have no work on this screen.
     */
    @Override
    void rightTextClick() {
    }

    @Override
    void leftTextClick(View v) {
    }

    @Override
    void onClicks(View v) {
    }
}
