/*
 * Builds a player profile and ranked-record screen from intent extras plus randomly generated
 * statistics, then lets the user capture it as a screenshot and share it. onCreate calls
 * initViews, which binds every widget (including those in a separately inflated record view), and
 * then initDatas, which reads the extras, fills the widgets, generates totals and a list of
 * FakerRecordBean rows, sets up the region picker and pinned tab, sends a counter request and
 * schedules a share prompt five seconds later. Screenshots from the share icons or the prompt
 * report back through the handlers Handler with what 0x1111, which opens the share dialog using
 * cutImagesUrl. onPause and onDestroy cancel the pending prompt.
 */
package com.u9.ueslive.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.u9.ueslive.adapter.FakerRecordAdapter;
import com.u9.ueslive.bean.FakerRecordBean;
import com.u9.ueslive.utils.AnimatorUtils;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.RandomUtils;
import com.u9.ueslive.utils.ScreenUtil;
import com.u9.ueslive.view.AlertsDialog;
import com.u9.ueslive.view.HoldScrollView;
import com.dalbevia.eslive.R;
import com.wx.wheelview.widget.WheelViewDialog;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FakerShowActivity extends BaseActivity implements HoldScrollView.OnScrollListener {


    /**
     * Views from activity_faker_show; initViews assigns them and initDatas reads them, so
     * initViews must run first.
     */
    private LinearLayout faker_parentLayout;
    private ImageView faker_iv_qq_icon;
    private TextView faker_qq_name;
    private TextView faker_tv_age;
    private ImageView faker_iv_game_icon;
    private ImageView faker_iv_qq_gender;
    private LinearLayout faker_linear_qq_gender;
    private TextView faker_tv_daqu;
    private LinearLayout faker_linear_game_online;
    private TextView faker_tv_game_online;
    private ImageView faker_iv_game_online;
    private TextView faker_tv_game_name;
    private LinearLayout faker_linear_main;
    private View faker_view_quit;

    /**
     * Inflated without a parent and later placed inside faker_linear_main; every faker_* view
     * below that is read through detailView lives in it rather than in the activity layout.
     */
    private View detailView;
    private ImageView faker_iv_rank_duanwei;
    private TextView faker_tv_rank_duanwei;
    private TextView faker_tv_total_times;
    private TextView faker_tv_win_times;
    private TextView faker_tv_lose_times;
    private TextView faker_tv_winning_percent;
    private View faker_tv_losing_percent;
    private ListView faker_lv_rank_records;
    private HoldScrollView faker_scrollView_main;
    private LinearLayout faker_tab_inside;
    private LinearLayout faker_tab_outside;
    private TextView faker_tv_liansheng_num;

    private int[] rankImages;
    private int[] headImages;
    private int[] gameHeadImages;

    private String gender;//个人信息-性别
    private String profile_image_url;//个人信息-头像url地址
    private String screen_name;//个人信息-QQ名称
    private String lolRankName;//段位名称
    private String lolDaquName; //大区名称
    private String lolNickName; //游戏昵称
    /**
     * Decides which entry of rankImages is shown; see the range checks in initDatas.
     */
    private int rankCurrntPosition; //段位选择
    private int daquCurrentPosition; //大区选择
    /**
     * Parity decides the status text in setGameOnline; it starts at 1, so the first tap shows
     * offline.
     */
    private int isOnline = 1; //游戏在线标识
    /**
     * Layout params of the win-percent bar, kept so the layout listener can widen it after its
     * first measure.
     */
    private ViewGroup.LayoutParams lp;
    private double winDoublePercent; //胜率
    private String winPercent; //胜率百分数
    private int totalNum; //总场次
    private int winNum; //胜利场次
    private int loseNum; //失败场次
    private List<FakerRecordBean> recordBeanList; //战绩bean
    private WheelViewDialog dialogDaqu;  //游戏大区弹窗
    private String[] lolDaqu; //大区资源文件
    private boolean isActivityAlive; //activity是否存活

    /**
     * Time of the last exit attempt, shared by the quit view and the back key, so a tap on one
     * followed by the other within 2000 ms also finishes.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faker_show);
        initViews();
        initDatas();
    }

    /**
     * Only looks up views; no listeners or data are set here.
     */
    private void initViews() {

        faker_parentLayout = (LinearLayout) findViewById(R.id.faker_parentLayout);
        faker_iv_qq_icon = (ImageView) findViewById(R.id.faker_iv_qq_icon);
        faker_qq_name = (TextView) findViewById(R.id.faker_qq_name);
        faker_tv_age = (TextView) findViewById(R.id.faker_tv_age);
        faker_iv_game_icon = (ImageView) findViewById(R.id.faker_iv_game_icon);
        faker_iv_qq_gender = (ImageView) findViewById(R.id.faker_iv_qq_gender);
        faker_linear_qq_gender = (LinearLayout) findViewById(R.id.faker_linear_qq_gender);
        faker_tv_daqu = (TextView) findViewById(R.id.faker_tv_daqu);
        faker_linear_game_online = (LinearLayout) findViewById(R.id.faker_linear_game_online);
        faker_tv_game_online = (TextView) findViewById(R.id.faker_tv_game_online);
        faker_iv_game_online = (ImageView) findViewById(R.id.faker_iv_game_online);
        faker_tv_game_name = (TextView) findViewById(R.id.faker_tv_game_name);
        faker_linear_main = (LinearLayout) findViewById(R.id.faker_linear_main);
        faker_view_quit = findViewById(R.id.faker_view_quit);

        // Passing null as parent means the root's layout params come from the addView call in
        // initDatas.
        detailView = LayoutInflater.from(this).inflate(R.layout.view_faker_record, null);
        faker_iv_rank_duanwei = (ImageView) detailView.findViewById(R.id.faker_iv_rank_duanwei);
        faker_tv_rank_duanwei = (TextView) detailView.findViewById(R.id.faker_tv_rank_duanwei);
        faker_tv_total_times = (TextView) detailView.findViewById(R.id.faker_tv_total_times);
        faker_tv_win_times = (TextView) detailView.findViewById(R.id.faker_tv_win_times);
        faker_tv_lose_times = (TextView) detailView.findViewById(R.id.faker_tv_lose_times);
        faker_tv_winning_percent = (TextView) detailView.findViewById(R.id.faker_tv_winning_percent);
        faker_tv_losing_percent = detailView.findViewById(R.id.faker_tv_losing_percent);
        faker_lv_rank_records = (ListView) detailView.findViewById(R.id.faker_lv_rank_records);
        faker_scrollView_main = (HoldScrollView) findViewById(R.id.faker_scrollView_main);
        faker_tab_inside = (LinearLayout) findViewById(R.id.faker_tab_inside);
        faker_tab_outside = (LinearLayout) findViewById(R.id.faker_tab_outside);
        faker_tv_liansheng_num = (TextView) detailView.findViewById(R.id.faker_tv_liansheng_num);

        iv_viewFaker_erweima = (ImageView) detailView.findViewById(R.id.iv_viewFaker_erweima);

        iv_fakerShow_share = (ImageView) findViewById(R.id.iv_fakerShow_share);
        iv_fakershow_share2 = (ImageView) findViewById(R.id.iv_fakershow_share2);

    }

    /**
     * Assumes getExtras() is non-null and carries "gender"; setGenderImage calls equals on it, so
     * a missing value throws.
     */
    private void initDatas() {

        // Set only here; onPause clears it and nothing in this class sets it back, so after a
        // pause showAttenDialog stays silent.
        isActivityAlive = true;

        Bundle extras = getIntent().getExtras();
        gender = extras.getString("gender");//个人信息-性别
        screen_name = extras.getString("screen_name");//个人信息-QQ名称
        profile_image_url = extras.getString("profile_image_url");//个人信息-头像url地址
        lolRankName = extras.getString("lolRankName"); //段位名称
        lolDaquName = extras.getString("lolDaquName"); //大区名称
        lolNickName = extras.getString("lolNickName"); //游戏昵称
        rankCurrntPosition = extras.getInt("lolRankPosition", 0); //段位选择框行数
        daquCurrentPosition = extras.getInt("daquCurrentPosition", 0); //大区选择框行数


        setGenderImage(gender);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(10)).build();
        ImageLoader.getInstance().displayImage(profile_image_url, faker_iv_qq_icon, options);

        iv_fakerShow_share.setOnClickListener(this);
        iv_fakershow_share2.setOnClickListener(this);

        faker_qq_name.setText(screen_name);
        faker_tv_daqu.setText(lolDaquName);
        faker_tv_game_name.setText(lolNickName);
        // The age is random on every launch rather than taken from the extras.
        faker_tv_age.setText(String.valueOf(RandomUtils.getRandomInt(27, 20)));

        faker_linear_game_online.setOnClickListener(this);
        faker_view_quit.setOnClickListener(this);
        faker_scrollView_main.setOnScrollListener(this);

        // Clears whatever the layout placed in the container so the record view is its only child.
        faker_linear_main.removeAllViews();
        faker_linear_main.addView(detailView);

        faker_tv_rank_duanwei.setText(lolRankName);


        totalNum = RandomUtils.getRandomInt(8000, 5000);
        faker_tv_total_times.setText(String.valueOf(totalNum) + "场");

        winDoublePercent = RandomUtils.getRandomDoublePercent(61.0, 52.0);
        winPercent = RandomUtils.getFormatPercent(winDoublePercent);
        faker_tv_winning_percent.setText("胜 " + winPercent);

        // Truncating cast: if totalNum is 6000 and winDoublePercent is 0.55, winNum is 3300 and
        // loseNum is 2700, so wins and losses always add up to totalNum.
        winNum = (int) (totalNum * winDoublePercent);
        faker_tv_win_times.setText(String.valueOf(winNum) + "场");

        loseNum = totalNum - winNum;
        faker_tv_lose_times.setText(String.valueOf(loseNum) + "场");

        lp = faker_tv_winning_percent.getLayoutParams();
        faker_tv_winning_percent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        /**
                         * 由于第一次绘制的时候宽度为0
                         */
                        faker_tv_winning_percent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Stretches the bar by the ratio plus a half: a 200 px bar with
                        // winDoublePercent 0.55 becomes 210 px.
                        lp.width = (int) (faker_tv_winning_percent.getWidth() * (winDoublePercent + 0.5));
                        faker_tv_winning_percent.setLayoutParams(lp);
                    }
                });

        faker_tv_liansheng_num.setText(String.valueOf(RandomUtils.getRandomInt(20, 11)));


        rankImages = getImagesArray(R.array.lol_pics);
        // Maps the picker row to a tier image: 0 to index 0, 1 to 1, 2–6 to 2, 7–11 to 3, 12–16 to
        // 4, 17–21 to 5 and 22 or more to 6; a negative row sets no image, and an array shorter
        // than the chosen index is caught below.
        try {
            if (rankCurrntPosition == 0) {
                faker_iv_rank_duanwei.setImageResource(rankImages[0]);
            } else if (rankCurrntPosition == 1) {
                faker_iv_rank_duanwei.setImageResource(rankImages[1]);
            } else if (rankCurrntPosition > 1 && rankCurrntPosition < 7) {
                faker_iv_rank_duanwei.setImageResource(rankImages[2]);
            } else if (rankCurrntPosition > 6 && rankCurrntPosition < 12) {
                faker_iv_rank_duanwei.setImageResource(rankImages[3]);
            } else if (rankCurrntPosition > 11 && rankCurrntPosition < 17) {
                faker_iv_rank_duanwei.setImageResource(rankImages[4]);
            } else if (rankCurrntPosition > 15 && rankCurrntPosition < 22) {
                faker_iv_rank_duanwei.setImageResource(rankImages[5]);
            } else if (rankCurrntPosition > 21) {
                faker_iv_rank_duanwei.setImageResource(rankImages[6]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        headImages = getImagesArray(R.array.lol_heads);

        // The random index must stay within the lol_heads array, otherwise this throws.
        int headResourcesWithRandom = headImages[RandomUtils.getRandomInt(6, 0)];

        faker_iv_game_icon.setImageResource(headResourcesWithRandom);

        gameHeadImages = getImagesArray(R.array.lol_game_heads);

        // Must run before the adapter is built, because it creates recordBeanList.
        setAdapterBean();

        FakerRecordAdapter fakerRecordAdapter = new FakerRecordAdapter(recordBeanList, this, gameHeadImages);

        faker_lv_rank_records.setAdapter(fakerRecordAdapter);
        faker_lv_rank_records.setDivider(null);
        // Needs the adapter set just above; without the fixed height the list inside the scroll
        // view would not show all rows.
        setListViewHeightBasedOnChildren(faker_lv_rank_records);

        // Returns to the top after the list height change.
        faker_scrollView_main.smoothScrollTo(0, 0);

        lolDaqu = getResources().getStringArray(R.array.lol_daqu); //大区资源池

        dialogDaqu = new WheelViewDialog(this);

        // The wheel opens on the row passed in through the extras.
        dialogDaqu.setTitle("大区选择").setItems(lolDaqu).setButtonText("确定").setCount(5).setLoop(false).setSelection(daquCurrentPosition);

        dialogDaqu.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
            @Override
            public void onItemClick(int position, String s) {
                faker_tv_daqu.setText(s);
                // Remembered so this activity keeps the chosen row for later use.
                daquCurrentPosition = position;
            }
        });


        faker_tv_daqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDaqu.show();
            }
        });

        // Never removed, so the outer tab is placed again after every layout pass; otherwise a
        // relayout would put it back at its XML position.
        findViewById(R.id.faker_parentLayout).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                onScroll(faker_scrollView_main.getScrollY());
            }
        });

        setCountDatas();

        // Shows the share prompt once, five seconds after setup, unless onPause or onDestroy
        // removes it first.
        handlers.postDelayed(runnable, 5000);

    }


    /**
     * Sends a parameterless POST to a counter endpoint; the response body is ignored and only
     * failure is reported.
     */
    private void setCountDatas() {
        RequestParams params = new RequestParams();
        AsyncHttpUtil.post("https://api.gamesite.example/api/Fans/setZmNum", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                showToast("请求失败!");
                // Hides a loading indicator from the base class; nothing here shows one before the
                // call.
                dismissLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Fills recordBeanList with a random number of matches, each with random hero index, kills,
     * deaths and assists.
     */
    private void setAdapterBean() {

        int randomTotal;

        randomTotal = RandomUtils.getRandomInt(15, 7);

        recordBeanList = new ArrayList<FakerRecordBean>();

        for (int i = 0; i < randomTotal; i++) {
            int randomHero = RandomUtils.getRandomInt(11, 0);
            int killNum = RandomUtils.getRandomInt(17, 8);
            int deathNum = RandomUtils.getRandomInt(8, 1);
            int assistNum = RandomUtils.getRandomInt(12, 5);

            // Evaluated left to right, so i + 1 is added as a number before the suffix: i = 0
            // gives "1小时前".
            String timeLeft = i + 1 + "小时前";

            // Integer division by deathNum: kills 12 and deaths 3 give 15 / 3 = 5, a win; kills 10
            // and deaths 4 give 14 / 4 = 3, a loss.
            int win = (killNum + deathNum) / deathNum >= 4 ? 1 : 0;

            int qqGender = RandomUtils.getRandomInt(0, 1); // 随机性别

            FakerRecordBean beanTest = new FakerRecordBean(randomHero, killNum, deathNum, assistNum, timeLeft, win, qqGender);

            recordBeanList.add(beanTest);
        }
    }

    /**
     * Turns a resource array into drawable ids; entries that are not resources become 0, and the
     * TypedArray is recycled before returning.
     */
    private int[] getImagesArray(int arrayId) {
        TypedArray typedArray = getResources().obtainTypedArray(arrayId);
        int length = typedArray.length();
        int[] requestIds = new int[length];
        // requestIds里面就是所有资源图片的id了
        for (int i = 0; i < length; i++) {
            int resId = typedArray.getResourceId(i, 0);
            requestIds[i] = resId;
        }
        typedArray.recycle();
        return requestIds;
    }

    private void setGenderImage(String gender) {
        // Only the exact string "男" picks the blue style; any other value, including an empty one,
        // gets the pink style.
        if (gender.equals("男")) {
            faker_linear_qq_gender.setBackgroundResource(R.drawable.faker_bg_blue_man);
            faker_iv_qq_gender.setImageResource(R.drawable.faker_ico_boy);
        } else {
            faker_linear_qq_gender.setBackgroundResource(R.drawable.faker_bg_pink_girl);
            faker_iv_qq_gender.setImageResource(R.drawable.faker_ico_gril);
        }
    }

    /**
     * Toggles the status on each call: shows the state for the current parity, then increments, so
     * repeated taps alternate.
     */
    private void setGameOnline() {
        if (isOnline % 2 == 0) {
            faker_tv_game_online.setText("游戏在线");
            faker_iv_game_online.setImageResource(R.drawable.faker_ico_online);
        } else {
            faker_tv_game_online.setText("游戏离线");
            faker_iv_game_online.setImageResource(R.drawable.faker_ico_leave);
        }
        isOnline++;
    }

    private ImageView iv_fakerShow_share;
    private ImageView iv_fakershow_share2;
    private ImageView iv_viewFaker_erweima;

    private String cutImagesUrl;

    /**
     * The left button only closes the dialog; the right one takes a screenshot whose completion
     * arrives in handlers as message 0x1111.
     */
    private void showAttenDialog() {
        AlertsDialog builder = new AlertsDialog(this).builder();
        builder.setTitle("恭喜你，掌盟战绩已成功生成!");
        builder.setMsg("点击右上角分享到朋友圈和微博!");
        builder.setPositiveButton("回头再说", null);
        builder.setNegativeButton("立即分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cutImagesUrl = ScreenUtil.screenShot(FakerShowActivity.this, null, lolDaquName + lolRankName + lolNickName, handlers, 0x1111);
            }
        });

        // Prevents showing a dialog after the activity has been paused or destroyed.
        if (isActivityAlive)
            builder.show();
    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void rightTextClick() {

    }

    /**
     * Handles the online toggle, the two-tap quit and both share icons from the listeners set in
     * initDatas.
     */
    @Override
    void onClicks(View view) {
        if (view == faker_linear_game_online) {
            setGameOnline();
        }
        if (view == faker_view_quit) {
            // First tap only warns and stamps the time; a second tap within 2000 ms closes the
            // screen.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出该界面~", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
        if (view == iv_fakerShow_share || view == iv_fakershow_share2) {
            // Stores the returned path so the share dialog in handlers can attach the image.
            cutImagesUrl = ScreenUtil.screenShot(FakerShowActivity.this, null, lolDaquName + lolRankName + lolNickName, handlers, 0x1111);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same two-press rule as the quit view and consumes the event so the default back
        // handling does not close the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出该界面~", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sums each row's height, measured with unconstrained specs, plus one divider between each
     * pair of rows: three 100 px rows with a 2 px divider give 304 px; with zero rows the divider
     * term becomes minus one divider height.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // 计算子项的宽高
            View listViewItem = listAdapter.getView(i, null, listView);
            listViewItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listViewItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置ListView完全显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Keeps the outer tab at the larger of the scroll offset and the inner tab's top: with the
     * inner tab at 400, y 250 places it at 400 and y 600 at 600, so it sticks to the top once
     * scrolled past.
     */
    @Override
    public void onScroll(int y) {
        int top = Math.max(y, faker_tab_inside.getTop());
        faker_tab_outside.layout(0, top, faker_tab_outside.getWidth(), top + faker_tab_outside.getHeight());
    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityAlive = false;
        handlers.removeCallbacks(runnable); //删除队列
    }

    /**
     * Also cancels the scheduled prompt and marks the screen inactive, so leaving within five
     * seconds means the prompt never appears.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isActivityAlive = false;
        handlers.removeCallbacks(runnable);
    }

    /**
     * Runs on the thread that created the activity; the shake and share dialog follow a screenshot
     * started from onClicks or the prompt.
     */
    private Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0x1111) {
                AnimatorUtils.shakeAnimation(faker_parentLayout);
                // cutImagesUrl is the value set when the screenshot call returned, so the share
                // uses the latest capture.
                showShareDialog("http://www.gamesite.example/gamelive/", lolDaquName + lolRankName + lolNickName + "掌盟战绩", "快来获取掌盟战绩，我已经装逼了，你还在等什么？", cutImagesUrl, "999", "local");

            }
        }
    };


    /**
     * Posted once from initDatas; removed in onPause and onDestroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showAttenDialog();
            handler.removeCallbacks(runnable);
        }
    };
}
