/*
 * Loads and shows the market club list for one category. newInstance stores the category in the
 * fragment arguments. onRequestData calls getMarketDatas, which sends a GET request carrying the
 * category as "cid" and, when the user is logged in, an encoded credentials map. A response with
 * error_code 0 is parsed into marketClubBeanList, and updateDatas2 then binds that list to the
 * view. The same list field also backs the item click handler, so both depend on the latest
 * successful response.
 */
package com.u9.ueslive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.activity.ClubDetailActivity;
import com.u9.ueslive.adapter.MarketClubAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.MarketClubBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GameMarketDetailFragment extends BaseFragment{
	
	/**
	 * Key under which newInstance stores the category and getMarketDatas reads it back.
	 */
	private static final String GAME_MARKET_TYPE = "game_market_type";
	private View fragmentView;
	private PullToRefreshListView ptrlv_game_market_detail_main;
	/**
	 * Replaced on each successful response; click positions index into this list, so it must match
	 * what the adapter shows.
	 */
	private List<MarketClubBean> marketClubBeanList;
	
	/**
	 * The category goes in the arguments bundle rather than a field so Android keeps it when it
	 * recreates the fragment.
	 */
	public static GameMarketDetailFragment newInstance(String type) {
		Bundle args = new Bundle();
		GameMarketDetailFragment fragment = new GameMarketDetailFragment();
		args.putString(GAME_MARKET_TYPE, type);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected View onSuccessView(LayoutInflater layoutInflater) {
		fragmentView = layoutInflater.inflate(R.layout.fragment_game_market_detail, null);
		ptrlv_game_market_detail_main = (PullToRefreshListView) fragmentView.findViewById(R.id.ptrlv_game_market_detail_main);
		return fragmentView;
	}
	
	@Override
	protected void onRequestData() {
		getMarketDatas();
	}

	private void getMarketDatas() {
		String type = getArguments().getString(GAME_MARKET_TYPE);
		Map<String, String> map = new HashMap<String, String>();
		// Guests send an empty map, so "param" is still present but holds no credentials.
		if (RyPlatform.getInstance().getUserCenter().isLogined()){
			System.out.println("---已登录-----");
			map.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
			map.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());
		}
		RequestParams params = new RequestParams();
		// The whole map is Base64-encoded into a single "param" value instead of separate query
		// parameters.
		params.put("param", U9Utils.getBase64Code(map));
		params.put("cid", getArguments().getString(GAME_MARKET_TYPE));
		
		AsyncHttpUtil.get(Contants.GAME_MARKET_V2, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					System.out.println("获取信息："+response);
					// On a non-zero code only the server message is toasted and the previous list
					// and adapter stay in place.
					if (response.getInt("error_code") == 0){
						Gson gson = new Gson();
						// The anonymous TypeToken keeps the generic List element type, which Gson
						// needs to build MarketClubBean objects instead of untyped maps.
						marketClubBeanList = gson.fromJson(response.getString("output"), new TypeToken<List<MarketClubBean>>() {}.getType());
						
						updateDatas2();
					} else{
						Toast.makeText(U9Application.getContext(), "错误:"+response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Toast.makeText(U9Application.getContext(), "错误:"+responseString, Toast.LENGTH_LONG).show();
			}
			
		});
	}
	
	/**
	 * 更新视图
	 */
	private void updateDatas2() {
		// A new adapter is created on every successful load.
		MarketClubAdapter adapter = new MarketClubAdapter(getActivity(), marketClubBeanList);
		ptrlv_game_market_detail_main.setAdapter(adapter, false);
		ptrlv_game_market_detail_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
				intent.putExtra("team", marketClubBeanList.get(position).getName());
				intent.putExtra("title", marketClubBeanList.get(position).getTitle());
				intent.putExtra("content", marketClubBeanList.get(position).getContent());
				intent.putExtra("wave", marketClubBeanList.get(position).getWave());
				intent.putExtra("show_wave", marketClubBeanList.get(position).getShow_wave());
				intent.putExtra("isInvest",marketClubBeanList.get(position).getIsInvested());
				// Appending an empty string turns the index into a String extra.
				intent.putExtra("cindex", marketClubBeanList.get(position).getCindex() + "");
				intent.putExtra("clubId", marketClubBeanList.get(position).getId());
				// Called on the host activity, so the result for request code 241 goes to that
				// activity's onActivityResult.
				getActivity().startActivityForResult(intent, 241);
			}
		});
	}

}
