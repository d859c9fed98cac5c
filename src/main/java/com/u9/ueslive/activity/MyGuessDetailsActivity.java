/*
 * Lists the user's guess records in a RecyclerView, loaded once in onCreate with the session as
 * the authorization header. The reply's data field is parsed straight into a list of records with
 * no code check, and any failure is only printed, leaving the list empty.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.MyGuessDetailsRecycleAdapter;
import com.u9.ueslive.bean.MyGuessListBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.UserSessionGet;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 我的竞猜记录
 */
public class MyGuessDetailsActivity extends BaseActivity {

    /**
     * Launcher; the screen needs no extras.
     */
    public static void createAct(Context context) {
        context.startActivity(new Intent(context, MyGuessDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_guess_details);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        final RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OkGo.<String>get(Contants.MY_GUESS_LIST).headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A reply without a data field, or with data that is not a list of
                            // records, throws here and is caught below.
                            List<MyGuessListBean> list = new Gson().fromJson(new JSONObject(response.body()).getString("data"),
                                    new TypeToken<List<MyGuessListBean>>() {
                                    }.getType());
                            recyclerView.setAdapter(new MyGuessDetailsRecycleAdapter(list, MyGuessDetailsActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The BaseActivity hooks have no work on this screen.
     */
    @Override
    void updateUi(Message msg) {
    }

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
