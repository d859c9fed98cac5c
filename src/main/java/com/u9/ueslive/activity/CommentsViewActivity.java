/*
 * Loads one page of comments for a news item, once, in onCreate, and shows them in a ListView. The
 * request sends the id extra as aid with site and channel fixed, carries no authorization header,
 * and is treated as a success only when status is 1. Nothing reloads the list afterwards.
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
import com.u9.ueslive.adapter.CommentListAdapter;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旧版新闻评论（extra "id" = "lol_" + 新闻id）
 */
public class CommentsViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_view);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        final ListView listView = findViewById(R.id.lv_list);
        Map<String, String> params = new HashMap<>();
        // The id extra is passed through unchanged as aid; with site fixed to lol and channel to
        // 1, only that site's comments can be reached from here.
        params.put("aid", getIntent().getStringExtra("id"));
        params.put("site", "lol");
        params.put("channelid", "1");
        // Page 0 is sent here, while the newer comments screen starts at page 1.
        params.put("p", "0");
        OkGo.<String>get(Contants.GET_COMMENTS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // Any other status, or a body that fails to parse, leaves the list empty; the
                    // error is only printed.
                    if (json.getInt("status") == 1) {
                        List<NewsNewCommentsBean> list = new Gson().fromJson(json.getString("data"),
                                new TypeToken<List<NewsNewCommentsBean>>() {
                                }.getType());
                        listView.setAdapter(new CommentListAdapter(CommentsViewActivity.this, list, 0));
                    }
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
