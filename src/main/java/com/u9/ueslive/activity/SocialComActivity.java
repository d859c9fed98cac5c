/*
 * Loads one post by the "id" extra and shows its title and content blocks. A single authenticated
 * POST fetches the details. When the response code is 200, the OUTPUT field is parsed with Gson
 * and fed to the title bar and the list adapter. Back, from either the title button or the system
 * key, goes through onBackPressed. That method reopens the main screen when the post was opened
 * from a push and no main screen is alive.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.SocialContentAdapter;
import com.u9.ueslive.bean.SocialDetailsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.UserSessionGet;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

/**
 * 电竞圈帖子详情（extra "id"，"cid" 圈子，"source"=push 时返回首页）
 */
public class SocialComActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_com);
        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());
        final ListView listView = findViewById(R.id.lv_list);
        final TextView title = findViewById(R.id.title_middle);
        // The session is sent as the authorization header. A response with any code other than 200
        // leaves the title and the list empty.
        OkGo.<String>post(Contants.GET_NEWS_SOCIAL_DETAIL).headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params("id", getIntent().getStringExtra("id")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 200) {
                        SocialDetailsBean bean = new Gson().fromJson(json.getString(Contants.OUTPUT), SocialDetailsBean.class);
                        title.setText(bean.getTitle());
                        listView.setAdapter(new SocialContentAdapter(bean.getContent(), SocialComActivity.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if ("push".equals(getIntent().getStringExtra("source")) && !MainActivity.isActivityAvailable) {
            // This runs before super.onBackPressed finishes this activity, so the main screen is
            // showing once this one closes.
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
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
