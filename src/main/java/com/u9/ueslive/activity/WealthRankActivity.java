/*
 * Shows the wealth ranking list. One GET request fills it: Gson parses the "data" field of the
 * response into WealthRankBean objects, which are handed to a new adapter.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.WealthRankAdapter;
import com.u9.ueslive.bean.WealthRankBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 财富榜
 */
public class WealthRankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wealth_rank);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        final ListView listView = findViewById(R.id.lv_list);
        // No response code is checked here; only the presence of a parsable "data" field matters.
        OkGo.<String>get(Contants.WEALTH_RANK).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The TypeToken carries the full List<WealthRankBean> type, which a plain
                    // class literal cannot express because of type erasure.
                    List<WealthRankBean> list = new Gson().fromJson(new JSONObject(response.body()).getString("data"),
                            new TypeToken<List<WealthRankBean>>() {
                            }.getType());
                    listView.setAdapter(new WealthRankAdapter(list, WealthRankActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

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
