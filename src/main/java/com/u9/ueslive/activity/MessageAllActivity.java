/*
 * Shows the user's messages in one RecyclerView under two tabs, fetching the list for a type each
 * time a tab is selected. The first tab maps to type 2 and the second to type 1, and type 2 is
 * loaded at start to match the tab selected by default. Each reply installs a new adapter, which
 * is told the type it shows.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.MessageDetailsRecycleAdapter;
import com.u9.ueslive.bean.MessageDetailBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.UserSessionGet;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 消息中心：系统消息(type 2) / 竞猜消息(type 1)
 */
public class MessageAllActivity extends BaseActivity {
    private RecyclerView recyclerView;

    public static void createAct(Context context) {
        context.startActivity(new Intent(context, MessageAllActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_all);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("系统消息"));
        tabLayout.addTab(tabLayout.newTab().setText("竞猜消息"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 asks for type 2 and any other position for type 1; reselecting the
                // current tab does not reload.
                getMessages(tab.getPosition() == 0 ? 2 : 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Adding the first tab selected it before the listener was attached, so no callback fired
        // and the first load must be started here.
        getMessages(2);
    }

    private void getMessages(final int type) {
        // Page 1 is fixed in the URL, so only the first page is shown; type goes as a request
        // param.
        OkGo.<String>post(Contants.GET_SYSTEM_MESSAGE + "?page=1").headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params("type", String.valueOf(type)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // The list is read from the key named by Contants.OUTPUT; a non-200 code or a
                    // bad body leaves the current adapter in place.
                    if (json.getInt("code") == 200) {
                        List<MessageDetailBean> list = new Gson().fromJson(json.getString(Contants.OUTPUT),
                                new TypeToken<List<MessageDetailBean>>() {
                                }.getType());
                        recyclerView.setAdapter(new MessageDetailsRecycleAdapter(list, MessageAllActivity.this, type));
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
