/*
 * Shows a paged list of tools that can be pulled down or up. onSuccessView builds the list and its
 * listeners, and onRequestData starts the first load. Pull-down sets refreshType 1 and resets page
 * to 1, and pull-up sets refreshType 2 and increments page. Both then call getDatas, which sends
 * the page and a stored category id. The reply replaces or extends toolDataBeanList according to
 * refreshType, rolls page back after an empty or failed load-more, and resets refreshType to 0.
 * Tapping a row opens WebActivity with that tool's url.
 */
package com.u9.ueslive.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.activity.WebActivity;
import com.u9.ueslive.adapter.ToolListAdapter;
import com.u9.ueslive.bean.ToolDataBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolFragment extends BaseFragment {

	private View fragmentView;
	private PullToRefreshListView ptrlv_tools__fragment;
	private int page = 1;
	/**
	 * 0 means a plain load, 1 a pull-down and 2 a pull-up. It decides whether a reply replaces or
	 * appends, and whether page is rolled back.
	 */
	private int refreshType = 0;
	private ToolListAdapter toolListAdapter;
	/**
	 * The adapter is built on this same list, so edits show up after notifyDataSetChanged.
	 */
	private List<ToolDataBean> toolDataBeanList = new ArrayList<>();
	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		System.out.println("返回的数据0.1:创建tool");
		fragmentView = inflater.inflate(R.layout.fragment_tools, null);
		ptrlv_tools__fragment = (PullToRefreshListView) fragmentView.findViewById(R.id.ptrlv_tools__fragment);
		//下拉，刷新
		ptrlv_tools__fragment.setPullDownable(true);
		ptrlv_tools__fragment.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshType = 1;
				page =1;
				getDatas();
			}
		});
		ptrlv_tools__fragment.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshType = 2;
				page ++;
				getDatas();
			}
		});

		ptrlv_tools__fragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ToolFragment.this.getActivity(), WebActivity.class);
				// Positions are offset by one: position 1 reads index 0 of the list.
				intent.putExtra("url", toolDataBeanList.get(position-1).getUrl());
				ToolFragment.this.getActivity().startActivity(intent);
			}
		});
		return fragmentView;
	}

	@Override
	protected void onRequestData() {
		getDatas();
	}
	private void getDatas() {
		RequestParams params = new RequestParams();
		params.put("p",page+"");
		// The category id comes from stored user data under SP_TYPE_KEY.
		params.put("cid",UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY));
		AsyncHttpUtil.get(Contants.GET_TOOLS_DATA, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// The refresh animation ends before the body is checked, so it stops even when
					// error_code is not 0.
					ptrlv_tools__fragment.onRefreshComplete();
					System.out.println("返回的数据01:"+response.toString());
					if (response.getInt("error_code") == 0) {
						Gson gson = new Gson();

						List<ToolDataBean> dataBeans = gson.fromJson(response.getString("output"), new TypeToken<List<ToolDataBean>>() {
						}.getType());

						System.out.println("返回的数据02:"+dataBeans);
						// Example: a pull-up moves page from 2 to 3 and gets nothing back, so page
						// returns to 2 and the next pull-up asks for 3 again.
						if (dataBeans == null || dataBeans.size() == 0) {
							Toast.makeText(getActivity(), "没有更多数据啦~", Toast.LENGTH_SHORT).show();
							if (refreshType ==2) {
								page --;
							}
							refreshType = 0;
						} else {
							// The first non-empty reply creates the adapter; later replies change
							// the shared list in place.
							if (toolListAdapter == null){
								toolDataBeanList.addAll(dataBeans);
								updateComments();
								refreshType = 0;
							}else {
								if (refreshType == 1) {//下拉
									toolDataBeanList.clear();
									toolDataBeanList.addAll(dataBeans);
									toolListAdapter.notifyDataSetChanged();
								} else if (refreshType == 2) {//上滑
									toolDataBeanList.addAll(dataBeans);
									toolListAdapter.notifyDataSetChanged();
								}else {
									toolDataBeanList.clear();
									toolDataBeanList.addAll(dataBeans);
									toolListAdapter.notifyDataSetChanged();
								}
								refreshType = 0;
							}
						}

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				ptrlv_tools__fragment.onRefreshComplete();
				// A failed pull-up undoes its page increment, so a retry asks for the same page.
				if (refreshType == 2) {
					page --;
				}
				refreshType = 0;
				Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_LONG).show();
			}
		});
	}
	/**
	 * Runs only while toolListAdapter is null, so the adapter is built once over the shared list.
	 */
	private void updateComments() {
		toolListAdapter = new ToolListAdapter(getActivity(),toolDataBeanList);
		ptrlv_tools__fragment.setAdapter(toolListAdapter,false);
	}

}
