/*
 * Shows the signed-in user's current score and a paged list of score history loaded from the
 * server. onSuccessView inflates the layout and initView reads the score and sets up a
 * pull-from-end list. getData then fetches the first page with lastid "0". Each pull-up calls
 * getData with the id of the last loaded item. The response handler appends rows to dataList,
 * which the adapter shares, and the adapter is created only once a non-empty page arrives.
 */
package com.u9.ueslive.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.Score_History_Adapter;
import com.u9.ueslive.bean.ScoreHistoryBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.NetworkUtil;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ScoreHistoryFragment extends BaseFragment{

	private View view;
	private PullToRefreshListView lv;
	private TextView score;
	private List<ScoreHistoryBean.Output> dataList;
	private Score_History_Adapter adapter;
	
	@Override
	protected void onRequestData() {
		
	}

	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		// Stored in the field because initListview finds the empty view through it, so this
		// assignment must come before initView.
		view = inflater.inflate(R.layout.fragment_score_history, null);
		
		initView(view);
		
		getData("0");
		
		return view;
	}

	private void initView(View view) {
		lv = (PullToRefreshListView)view.findViewById(R.id.score_history_lv);
		score = (TextView)view.findViewById(R.id.score_history_score);
		// The score is read once when the view is built, and history loads do not update it.
		int score2 = RyPlatform.getInstance().getUserCenter().getAccount().getScore();
		score.setText(String.valueOf(score2));
		dataList = new ArrayList<ScoreHistoryBean.Output>();
		initListview();
		
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				//上拉加载更多，列表为空时从头加载
				if (dataList.isEmpty()) {
					getData("0");
					return;
				}
				// Paging is keyed by the last row's id: if the last loaded item has id "57", the
				// next request sends lastid "57".
				getData(dataList.get(dataList.size()-1).getId());
			}
		});
	}
	
	private void initListview() {
		// With only pull-from-end enabled, paging goes through onPullUpToRefresh.
		lv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		lv.setEmptyView(view.findViewById(R.id.score_history_empty));
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		View footerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.score_history_footer, null);
		footerView.setLayoutParams(params);
		lv.getRefreshableView().addFooterView(footerView);

		ILoadingLayout lp1 = lv.getLoadingLayoutProxy(true, false);
		lp1.setPullLabel("下拉刷新...");
		lp1.setRefreshingLabel("正在载入...");
		lp1.setReleaseLabel("放开刷新...");
		// The (false, true) proxy targets only the end loading layout, which is the one the
		// pull-up gesture shows.
		ILoadingLayout lp2 = lv.getLoadingLayoutProxy(false, true);
		lp2.setPullLabel("上拉刷新...");
		lp2.setRefreshingLabel("正在载入...");
		lp2.setReleaseLabel("放开刷新...");
		
	}

	public void getData(String lastID) {
		if(!NetworkUtil.isNetworkAvailable(getActivity())){
			showToast("您的网络不可用!");
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
		map.put("lastid", lastID); // 上次最后一条数据的id

		RequestParams params = new RequestParams();
		// Both fields are encoded by U9Utils.getBase64Code into a single "param" request field.
		params.put("param", U9Utils.getBase64Code(map));
		AsyncHttpUtil.post(Contants.SCORE_HISTORY_URL, params,new JsonHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject obj) {
				super.onSuccess(statusCode, headers, obj);
				System.out.println("---score history:"+obj.toString());
				
				ScoreHistoryBean bean = new Gson().fromJson(obj.toString(), ScoreHistoryBean.class);
				// A null adapter means no page has been shown yet. An empty first page returns
				// quietly and leaves it null, so the next pull-up starts again from "0".
				if (adapter == null) {
					if (bean.getOutput() == null || bean.getOutput().size() == 0) {
						return;
					}
					adapter = new Score_History_Adapter();
					
					// dataList is still empty here, so inserting at index 0 gives the same order
					// as appending.
					dataList.addAll(0, bean.getOutput());
					
				}else {
					if (bean.getOutput() == null || bean.getOutput().size() == 0) {
						showToast("没有更多数据了");
						return;
					}
					dataList.addAll(bean.getOutput());
				}
				
				
				// Attaches the adapter only on the first successful load, and later pages only
				// refresh its data.
				if(lv.getRefreshableView().getAdapter()==null){
					lv.setAdapter(adapter);
				}
				
				adapter.setData(dataList);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseBody, Throwable error) {
				super.onFailure(statusCode, headers, responseBody, error);
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after success or failure, so the loading indicator is dismissed either way.
				lv.onRefreshComplete();
			}
		});
		
		
	}
}
