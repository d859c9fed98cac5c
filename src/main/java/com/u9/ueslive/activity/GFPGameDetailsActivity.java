/*
 * Shows the team points table for one match. The id extra is sent as fight_id, the reply's data
 * object gives the screen title and a points list, and the gameId extra is passed on to the list
 * adapter. create packs both extras, so a caller that starts this activity another way must add
 * them itself.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.PUBGPointListAdapter;
import com.u9.ueslive.bean.PUBGPointBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 大逃杀类比赛详情：各队积分榜
 */
public class GFPGameDetailsActivity extends BaseActivity {

    public static void create(Context context, String id, String gameId) {
        context.startActivity(new Intent(context, GFPGameDetailsActivity.class).putExtra("id", id).putExtra("gameId", gameId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_f_p_game_details);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        final RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No authorization header is sent and no code field is checked, so a reply without a data
        // object throws into the catch below.
        OkGo.<String>get(Contants.SAISHI_GFP_DETAIL).params("fight_id", getIntent().getStringExtra("id")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject data = new JSONObject(response.body()).getJSONObject("data");
                    ((TextView) findViewById(R.id.title_middle)).setText(data.optString("title"));
                    List<PUBGPointBean> points = new Gson().fromJson(data.getString("points"), new TypeToken<List<PUBGPointBean>>() {
                    }.getType());
                    // gameId is read from the intent at callback time and handed to the adapter as
                    // is.
                    recyclerView.setAdapter(new PUBGPointListAdapter(points, GFPGameDetailsActivity.this, getIntent().getStringExtra("gameId")));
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
