/*
 * Hosts the main tab screen. Five tab views in a fixed row are bound in order to fragment types
 * and names, and every switch goes through the FactoryFragment instance, which onCreate clears and
 * then binds to this activity and its main-thread handler. updateUIByFrag recolours the tabs and
 * shows the web layer for the given type, the selected fragment gets first say on back presses,
 * and a static flag tells whether an instance is live. It also offers helpers for the red dot, the
 * title text, opening web pages and a real-name check dialog.
 */
package com.u9.ueslive.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.factory.FactoryFragment.FRAG_TYPE;
import com.u9.ueslive.fragment.BaseFragment;
import com.u9.ueslive.interfaces.BackHandledInterface;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FragmentActivity implements BackHandledInterface {
    /**
     * Set true in onCreate and cleared only when the instance the factory still points to is
     * destroyed.
     */
    public static boolean isActivityAvailable = false;
    /**
     * TABS and TAB_NAMES are parallel and must follow the child order in ll_main_tabs; the layout
     * needs at least five TextView children, or getChildAt returns null and setText fails.
     */
    private static final FRAG_TYPE[] TABS = {FRAG_TYPE.FRAG_NEWS, FRAG_TYPE.FRAG_MATCH, FRAG_TYPE.FRAG_QUANZI,
            FRAG_TYPE.FRAG_DISCOVERY, FRAG_TYPE.FRAG_NEW_USER};
    private static final String[] TAB_NAMES = {"资讯", "赛事", "电竞圈", "福利", "我的"};
    private LinearLayout tabs;
    private BaseFragment selectedFragment;
    /**
     * Created on the main looper, so anything posted to it runs on the UI thread; onCreate hands
     * it to the factory.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        isActivityAvailable = true;
        FactoryFragment factory = FactoryFragment.getInstacne();
        // clear runs before the factory is bound to this activity and handler, and all of it
        // before the first changeToFragment below.
        factory.clear();
        factory.setFragmentActivity(this);
        factory.setHandler(handler);
        tabs = findViewById(R.id.ll_main_tabs);
        for (int i = 0; i < TABS.length; i++) {
            final FRAG_TYPE type = TABS[i];
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setText(TAB_NAMES[i]);
            // Each listener captures its own final type, so tab i always switches to TABS[i].
            tab.setOnClickListener(v -> FactoryFragment.getInstacne().changeToFragment(type));
        }
        FRAG_TYPE first = FRAG_TYPE.FRAG_NEWS;
        // The match extra wins when both extras are present; with neither, the news tab opens
        // first.
        if ("MatchTag".equals(getIntent().getStringExtra("matchTag"))) {
            first = FRAG_TYPE.FRAG_MATCH;
        } else if ("selectFaith".equals(getIntent().getStringExtra("personFaith"))) {
            first = FRAG_TYPE.FRAG_NEW_USER;
        }
        factory.changeToFragment(first);
    }

    /**
     * Called with the type now showing; a type that is not in TABS, such as FRAG_WEB, leaves every
     * tab unselected and grey, and only FRAG_WEB shows the web layout.
     */
    public void updateUIByFrag(FRAG_TYPE type) {
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(TABS[i] == type);
            tab.setTextColor(TABS[i] == type ? Color.parseColor("#3a77cf") : Color.parseColor("#666666"));
        }
        findViewById(R.id.main_web_layout).setVisibility(type == FRAG_TYPE.FRAG_WEB ? View.VISIBLE : View.GONE);
    }

    // 红点提示：1 = 社区未读消息
    public void judgeRedPoint(int type) {
        // Only type 1 can show the dot, and only when the unread value is exactly 1; every other
        // call hides it.
        boolean show = type == 1 && RyPlatform.getInstance().getUserCenter().getUnreadMessage() == 1;
        findViewById(R.id.iv_main_red_point).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setMiddleTitle(String title) {
        ((TextView) findViewById(R.id.top_title)).setText(title);
    }

    /**
     * Safe to call from any thread, because the page is opened on the UI thread.
     */
    public void callback(String url) {
        runOnUiThread(() -> U9Utils.getInstance().openWebPages(url));
    }

    // 实名认证弹窗
    public void showAuth() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_auth_names, null);
        dialog.setContentView(view);
        final EditText name = view.findViewById(R.id.et_dialog_auth_name);
        final EditText nums = view.findViewById(R.id.et_dialog_auth_nums);
        // Both fields must be non-empty before anything is sent; the dialog is dismissed before
        // the request, so after a failure the user must open it again to retry.
        view.findViewById(R.id.tv_dialog_auth_submit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(name.getText().toString()) || TextUtils.isEmpty(nums.getText().toString())) {
                Toast.makeText(this, "不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            dialog.dismiss();
            Map<String, String> params = new HashMap<>();
            params.put("name", name.getText().toString());
            params.put("idCard", nums.getText().toString());
            OkGo.<String>post(Contants.USER_REAL_NAME_VERYFI)
                    .headers("Authorization", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken())
                    .params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        JSONObject json = new JSONObject(response.body());
                        // On code 200 the user info is requested again so the new state is
                        // fetched; any other code shows the server's message field.
                        if (200 == json.getInt("code")) {
                            RyPlatform.getInstance().getUserCenter().requestUserInfo();
                            Toast.makeText(MainActivity.this, "认证成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MainActivity.this, json.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        dialog.show();
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The selected fragment may consume back; with no fragment set yet, back goes straight to
        // the activity.
        if (selectedFragment != null && selectedFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance destroyed after a newer one has run onCreate no longer matches the
        // factory, so it does not clear the flag the newer one set.
        if (FactoryFragment.getInstacne().getFragmentActivity() == this) {
            isActivityAvailable = false;
        }
    }
}
