/*
 * Shows the user's exchange list in a pull-to-refresh list. onCreate registers with the default
 * EventBus, inflates the layout, finds the list, attaches refresh listeners, then sets a
 * MyExchangeAdapter on the inner ListView. onDestroy unregisters the activity. Both refresh
 * gestures show a toast and end the refresh at once, and MallEvent messages arrive on the main
 * thread without action.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.u9.ueslive.adapter.MyExchangeAdapter;
import com.u9.ueslive.net.mall.MallEvent;
import com.dalbevia.eslive.R;
import com.youzhiapp.pullrefresh.ui.PullToRefreshBase;
import com.youzhiapp.pullrefresh.ui.PullToRefreshListView;

import de.greenrobot.event.EventBus;

public class MyExchange extends BaseActivity {
	private ListView mLv;
	private MyExchangeAdapter adapter;
	private PullToRefreshListView pullListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.myexchange);
		// Must come before setListner and setAdapter, because it assigns pullListView and mLv;
		// otherwise those calls would hit null fields.
		initView();
		setListner();
		adapter = new MyExchangeAdapter();
		mLv.setAdapter(adapter);
	}
	
	private void setListner() {
		pullListView.setScrollLoadEnabled(true);
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新
				showToast("下拉刷新");
				// Ending the refresh at once takes the header out of its refreshing state.
				pullListView.onPullDownRefreshComplete();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 上拉加载更多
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
		setMiddleTitle("我的兑换");
		pullListView = (PullToRefreshListView) this.findViewById(R.id.myexchange_lv);
		mLv = pullListView.getRefreshableView();
	}
	@Override
	void onClicks(View v) {

	}

	@Override
	void rightTextClick() {

	}

	@Override
	void leftTextClick(View v) {
		finish();
	}

	@Override
	void updateUi(Message message) {

	}
	@Override
	protected void onDestroy() {
		// Unregistering here stops the default EventBus from holding and posting to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	public void onEventMainThread(MallEvent event){
		
	}
	
}
