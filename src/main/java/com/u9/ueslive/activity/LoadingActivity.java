/*
 * Startup screen that decides which screen the app opens first. onCreate shows the loading layout
 * and starts X5 core pre-initialisation. When the view-init callback fires,
 * doX5WebViewConstruction either restarts the process (on a first run where the X5 extension is
 * not ready) or looks for a saved game type. A saved type leads straight on through intentTo;
 * otherwise four fixed type buttons are wired and a game type list is requested, and its reply
 * comes back to the handler as message 12296. Every choice, from a button or a list row, stores a
 * type id in UserDefaltData, updates the push tag and leaves through intentTo, which finishes this
 * activity.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.u9.ueslive.adapter.GameTypeAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.GameTypeBean;
import com.u9.ueslive.bean.GameTypeData;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.JPushTagUtils;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import java.util.List;

/**
 * app入口初始化页面
 */
public class LoadingActivity extends Activity implements View.OnClickListener {

    private TextView btn_type1;
    private TextView btn_type2;
    private TextView btn_type3;
    private TextView btn_type_csgo;
    /**
     * The handler is built without a Looper argument, so it binds to the thread that constructs
     * the activity, the main thread, and handleMessage may touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 游戏类型列表请求的返回
            if (msg.what == 12296) {
                // Any other payload, for example null after a failed request, takes the fallback:
                // show an error, store "0", move on and tag "all", which has the same effect as
                // btn_type3.
                if (msg.obj instanceof GameTypeBean) {
                    GameTypeBean gameTypeBean = (GameTypeBean) msg.obj;
                    // The adapter and the click listener get the same output list, so a clicked
                    // position indexes exactly the row that was shown.
                    GameTypeAdapter gameTypeAdapter = new GameTypeAdapter(gameTypeBean.getOutput(), LoadingActivity.this, 0);
                    lv_loading_games.setAdapter(gameTypeAdapter);
                    lv_loading_games.setOnItemClickListener(new GameItemListener(gameTypeBean.getOutput()));

                } else {
                    Toast.makeText(LoadingActivity.this, "获取数据错误", Toast.LENGTH_SHORT).show();
                    UserDefaltData.getInstance().writeString(Contants.SP_TYPE_KEY, "0");
                    intentTo("0");
                    JPushTagUtils.getInstance(LoadingActivity.this).updateGameTypeTag("all");
                }
            }

        }
    };
    private ListView lv_loading_games;
    /**
     * onViewInitFinished drives the rest of startup, whatever its boolean result;
     * onCoreInitFinished only logs.
     */
    private QbSdk.PreInitCallback myCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {
            //初始化X5WebView
            doX5WebViewConstruction();
            Log.e("app", "onViewInitFinished:" + b);
        }

        @Override
        public void onCoreInitFinished() {
            Log.i("devuser", "onCoreInitFinished");
        }
    };

    /**
     * Builds a throwaway WebView and treats a null X5 extension as the core not being ready yet.
     */
    private boolean isX5Inited() {

        //实例化一个WebView
        //如果获取不到x5内核的TbsWebViewExtension则说明x5内核没有初始化好

            WebView webView = new WebView(this);

            if (webView.getX5WebViewExtension() == null) {

                return false;

            } else {

                return true;

            }



    }
    //重启APP
    public void restartApp() {
        System.out.println("restart app");
        // The launch goes through the Application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required; killing this process afterwards makes the relaunched
        // screen start in a fresh process.
        Intent i = new Intent(getApplication(), LoadingActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(i);
        android.os.Process.killProcess(android.os.Process.myPid()); //获取PID
    }

    /**
     * initSp returns false only when no type id is stored; only then are the buttons wired and the
     * list requested.
     */
    private void doX5WebViewConstruction() {
        // 首次运行且x5内核未初始化好时重启
        if (U9Utils.getInstance().isFirstRun() && !isX5Inited()) {

            this.restartApp();

        } else {
            if (!initSp()) {
                setContentView(R.layout.activity_load);
                initView();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        // preInit returns before the core is ready, so no further startup happens here; everything
        // continues in myCallback.
        QbSdk.preInit(getApplicationContext(), myCallback);
    }

    private void initView() {
        btn_type1 = (TextView) findViewById(R.id.btn_type1);
        btn_type2 = (TextView) findViewById(R.id.btn_type2);
        btn_type3 = (TextView) findViewById(R.id.btn_type3);
        btn_type_csgo = (TextView) findViewById(R.id.btn_type_csgo);
        btn_type_csgo.setOnClickListener(this);
        btn_type1.setOnClickListener(this);
        btn_type2.setOnClickListener(this);
        btn_type3.setOnClickListener(this);
        lv_loading_games = (ListView) findViewById(R.id.lv_loading_games);

        // Passing the handler routes the list reply back as message 12296, which fills
        // lv_loading_games or falls back to type "0".
        U9Application.getTtApi().requestGameTypeList(handler);
    }

    private boolean initSp() {
        // A null or empty value counts as no choice yet. Any non-empty id, for example "2", goes
        // straight to intentTo and returns true, so the selection UI is never built.
        String tyepId = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY);
        if (!TextUtils.isEmpty(tyepId)) {
            intentTo(tyepId);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        // Each button writes an id and a push tag as a pair: "1" with dota, "2" with lol, "0" with
        // all and "4" with csgo, the same pairs GameItemListener uses for list rows.
        if (v == btn_type1) {
            //type1 为1 type2 为 2 type3为0
            UserDefaltData.getInstance().writeString(Contants.SP_TYPE_KEY, "1");
            intentTo("1");
            JPushTagUtils.getInstance(this).updateGameTypeTag("dota");

        } else if (v == btn_type2) {
            UserDefaltData.getInstance().writeString(Contants.SP_TYPE_KEY, "2");
            intentTo("2");
            JPushTagUtils.getInstance(this).updateGameTypeTag("lol");

        } else if (v == btn_type3) {
            UserDefaltData.getInstance().writeString(Contants.SP_TYPE_KEY, "0");
            intentTo("0");
            JPushTagUtils.getInstance(this).updateGameTypeTag("all");

        } else if (v == btn_type_csgo) {
            UserDefaltData.getInstance().writeString(Contants.SP_TYPE_KEY, "4");
            intentTo("4");
            JPushTagUtils.getInstance(this).updateGameTypeTag("csgo");

        }
    }

    /**
     * The destination depends only on the login state. Both branches call finish(), so pressing
     * back from the next screen does not return to this loading page.
     */
    private void intentTo(int position) {
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            //有信息，跳转到关注人

            Intent intent = new Intent(LoadingActivity.this, PersonFaithActivity.class);
            intent.putExtra("comeType", "first");
            startActivity(intent);
            overridePendingTransition(R.anim.start_in_from_right, R.anim.start_out_from_right);
            finish();
        } else {
            // 未登录，跳转主页
            Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.start_in_from_right, R.anim.start_out_from_right);
            finish();
        }

    }

    /**
     * Makes the same login-based choice as the int overload. It is called from initSp, from
     * onClick and from the handler's fallback.
     */
    private void intentTo(String typeId) {
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {
            //有信息，跳转到关注人
            Intent intent = new Intent(LoadingActivity.this, PersonFaithActivity.class);
            intent.putExtra("comeType", "first");

            startActivity(intent);
            overridePendingTransition(R.anim.start_in_from_right, R.anim.start_out_from_right);
            finish();
        } else {
            // 未登录，跳转主页
            Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.start_in_from_right, R.anim.start_out_from_right);
            finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The listener keeps the list that was handed to the adapter, so the position it receives
     * selects the row that was tapped.
     */
    class GameItemListener implements AdapterView.OnItemClickListener {
        List<GameTypeData> gameTypeDatas;

        public GameItemListener(List<GameTypeData> gameTypeDatasr) {
            this.gameTypeDatas = gameTypeDatasr;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            GameTypeData gameTypeData = gameTypeDatas.get(position);
            // Stores the id, the tool banner and the position as strings; for example, position 3
            // is written as "3".
            UserDefaltData.getInstance().writeString(Contants.SP_TYPE_KEY, gameTypeData.getId());
            UserDefaltData.getInstance().writeString(Contants.GAME_BANNER_TOOL, gameTypeData.getTool_banner());
            UserDefaltData.getInstance().writeString(Contants.SP_TYPE_POSITION, position + "");


            // finish() does not stop this method, so the push tag update below still runs after
            // navigation has started.
            intentTo(position);
            // Known ids map to tags, and any other id, for example "3", falls through to "all".
            if (gameTypeData.getId().equals("0"))
                JPushTagUtils.getInstance(LoadingActivity.this).updateGameTypeTag("all");
            else if (gameTypeData.getId().equals("1"))
                JPushTagUtils.getInstance(LoadingActivity.this).updateGameTypeTag("dota");
            else if (gameTypeData.getId().equals("2"))
                JPushTagUtils.getInstance(LoadingActivity.this).updateGameTypeTag("lol");
            else if (gameTypeData.getId().equals("4"))
                JPushTagUtils.getInstance(LoadingActivity.this).updateGameTypeTag("csgo");
            else {
                JPushTagUtils.getInstance(LoadingActivity.this).updateGameTypeTag("all");

            }
        }
    }

}
