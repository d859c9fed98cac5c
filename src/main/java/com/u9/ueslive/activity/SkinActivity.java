/*
 * Skin section screen: a pull-to-refresh list backed by a ScoreStoreAdapter, with a title bar that
 * shows back and a share text. Pulling down or up only shows a toast and immediately marks the
 * refresh complete, so no data is loaded here. The activity registers with EventBus for MallEvent
 * in onCreate and unregisters in onDestroy.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.u9.ueslive.adapter.ScoreStoreAdapter;
import com.u9.ueslive.net.mall.MallEvent;
import com.dalbevia.eslive.R;
import com.youzhiapp.pullrefresh.ui.PullToRefreshBase;
import com.youzhiapp.pullrefresh.ui.PullToRefreshListView;

import de.greenrobot.event.EventBus;

/**
 * 皮肤专区
 */
public class SkinActivity extends BaseActivity{
    private PullToRefreshListView pullListView;
    private ListView mLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);
        EventBus.getDefault().register(this);
        // initView must run before setListener and setAdapter, because both use the list views it
        // looks up.
        initView();
        setListener();
        ScoreStoreAdapter adapter =new ScoreStoreAdapter();
        mLv.setAdapter(adapter);
    }
    //商品刷新监听
    private void setListener() {
        pullListView.setScrollLoadEnabled(true);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                showToast("下拉刷新");
                // Completing at once resets the header so the list can be pulled again; the
                // pull-up handler does the same for the footer.
                pullListView.onPullDownRefreshComplete();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                showToast("上拉加载");
                pullListView.onPullUpRefreshComplete();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        left_text.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        right_text.setVisibility(View.VISIBLE);
        right_text.setText("分享");
        setMiddleTitle("皮肤专区");
        pullListView = (PullToRefreshListView) findViewById(R.id.skin_lv);
        // mLv is the inner ListView that receives the adapter in onCreate.
        mLv = pullListView.getRefreshableView();
    }


    @Override
    void updateUi(Message msg) {

    }

    public void onEventMainThread(MallEvent event) {

    }
    @Override
    void leftTextClick(View view) {
        finish();
    }

    @Override
    void rightTextClick() {
        showToast("分享");
    }

    @Override
    void onClicks(View v) {

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no MallEvent reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
