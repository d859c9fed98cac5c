/*
 * Exchange-record list screen with a pull-to-refresh list, an inflated header row and a
 * GoodsDetailsAdapter whose item clicks come back through click. onCreate registers with EventBus
 * and onDestroy unregisters. The MallEvent handler is empty. Both refresh gestures only show a
 * toast and end the refresh at once, so no data is loaded.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.u9.ueslive.adapter.GoodsDetailsAdapter;
import com.u9.ueslive.net.mall.MallEvent;
import com.dalbevia.eslive.R;
import com.youzhiapp.pullrefresh.ui.PullToRefreshBase;
import com.youzhiapp.pullrefresh.ui.PullToRefreshListView;

import de.greenrobot.event.EventBus;

public class ExchangeRecord extends BaseActivity implements GoodsDetailsAdapter.OnClick {

    private ListView mLv;
    private PullToRefreshListView pullListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        EventBus.getDefault().register(this);
        // initView must come first, because it assigns pullListView and mLv, which the header,
        // listener and adapter steps all use.
        initView();
        // The header is added before setAdapter, which older ListView versions require.
        setHeader();
        setListner();
        GoodsDetailsAdapter adapter = new GoodsDetailsAdapter();
        mLv.setAdapter(adapter);
        // The adapter is created without data, and taps call back into click.
        adapter.setClick(this);
    }

    private void setListner() {
        pullListView.setScrollLoadEnabled(true);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                showToast("下拉刷新");
                // Ending the refresh right away hides the pull indicator, because nothing is
                // actually loaded.
                pullListView.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                showToast("上拉加载");
                pullListView.onPullUpRefreshComplete();
            }
        });
    }


    private void setHeader() {
        View view = getLayoutInflater().inflate(R.layout.activity_exchange_header, null);

        mLv.addHeaderView(view);
    }

    @Override
    protected void initView() {
        super.initView();
        left_text.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        right_text.setVisibility(View.GONE);
        pullListView = (PullToRefreshListView) findViewById(R.id.exchange_lv);
        // The pull wrapper holds the real ListView, which carries the header and adapter.
        mLv = (ListView) pullListView.getRefreshableView();
        setMiddleTitle("疯子不疯");
    }

    @Override
    void leftTextClick(View view) {
        finish();
    }

    @Override
    void rightTextClick() {

    }

    @Override
    void updateUi(Message msg) {

    }

    @Override
    void onClicks(View view) {

    }

    @Override
    public void click(int position) {
        // Shows the tapped position, e.g. "3---".
        showToast(position + "---");

    }

    /**
     * EventBus calls this on the main thread for each posted MallEvent; it does nothing yet.
     */
    public void onEventMainThread(MallEvent event) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from holding this finished activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
