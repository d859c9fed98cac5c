/*
 * Shows the comments for one article and lets the user post a new one, sending the session as the
 * authorization header on both requests. The article comes from the intent extras aid, site and
 * cid, which baseParams turns into params shared by both calls; the title and url extras are added
 * only when posting. A successful post clears the input and requests page 1 again, so the new list
 * replaces the old one.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.CommentsNewsRecycleAdapter;
import com.u9.ueslive.bean.NewsCommentsNewBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.UserSessionGet;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 新闻评论列表与发表（extra aid / site / cid / title / url）
 */
public class CommentsNewActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_new);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        input = findViewById(R.id.et_input);
        findViewById(R.id.tv_send).setOnClickListener(v -> postComment());
        getComments();
    }

    /**
     * A new map is built on each call, so each request can add its own keys without leaking into
     * the other; the cid extra is sent under the name channelid, and missing extras go in as null
     * values.
     */
    private Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("aid", getIntent().getStringExtra("aid"));
        params.put("site", getIntent().getStringExtra("site"));
        params.put("channelid", getIntent().getStringExtra("cid"));
        return params;
    }

    private void getComments() {
        Map<String, String> params = baseParams();
        // Only page 1 is requested, so comments past the first page are not loaded.
        params.put("p", "1");
        OkGo.<String>get(Contants.GET_COMMENTS2).headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // A code other than 200, or a parse error caught below, keeps the adapter
                    // already on screen; each success installs a new adapter instead of updating
                    // the old one.
                    if (json.getInt("code") == 200) {
                        NewsCommentsNewBeans beans = new Gson().fromJson(json.getString("data"), NewsCommentsNewBeans.class);
                        recyclerView.setAdapter(new CommentsNewsRecycleAdapter(beans.getData(), CommentsNewActivity.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void postComment() {
        String content = input.getText().toString();
        // Empty input sends nothing; text of only spaces is not empty and is sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Map<String, String> params = baseParams();
        // title, url and content are URL-encoded here before they are added as request params.
        params.put("title", encode(getIntent().getStringExtra("title")));
        params.put("url", encode(getIntent().getStringExtra("url")));
        params.put("content", encode(content));
        // pid is always sent empty from this screen.
        params.put("pid", "");
        OkGo.<String>post(Contants.POST_COMMENTS2).headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 200) {
                        input.setText("");
                        getComments();
                    } else {
                        // On failure the server's status field is shown, and the typed text stays
                        // so the user can send again.
                        Toast.makeText(CommentsNewActivity.this, json.getString("status"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String encode(String s) {
        try {
            // Null or empty input gives an empty string, and so does an encoding exception, so
            // this never returns null.
            return TextUtils.isEmpty(s) ? "" : URLEncoder.encode(s, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The BaseActivity hooks must be overridden but have no work on this screen.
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
