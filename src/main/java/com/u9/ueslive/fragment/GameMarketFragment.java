/*
 * Shows a game market screen in one of two layouts, picked by the stored game-type preference: "0"
 * shows a tab strip over a pager of game types, and any other value shows a pull-to-refresh list
 * of clubs for that type. onSuccessView inflates the layout and sets visibility, then
 * onRequestData re-reads the preference and starts the matching request. The game-type list comes
 * back through the handler, which stores it and builds the pager. The club list comes over HTTP
 * behind a loading dialog, is parsed with Gson and bound to the list, whose clicks open the club
 * detail screen.
 */
package com.u9.ueslive.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.activity.ClubDetailActivity;
import com.u9.ueslive.adapter.GameMarketPageAdapter;
import com.u9.ueslive.adapter.MarketClubAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.GameTypeBean;
import com.u9.ueslive.bean.MarketClubBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.news.NewsCenter;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.CategoryTabStrip;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GameMarketFragment extends BaseFragment{
	
	/**
	 * Root view from onSuccessView; initViews looks up every child view from it, so it must be
	 * assigned before initViews runs.
	 */
	private View fragmentView;
	private NewsCenter newsCenter;
	private CategoryTabStrip cts_game_market;
	private ViewPager vp_game_market_main;
	private PullToRefreshListView ptrlv_game_market_main;
	private LinearLayout linear_game_market_all, linear_game_market_others;
	
	/**
	 * Created with no looper argument, so it runs on the thread that built the fragment; it acts
	 * only on code 12296 and ignores every other code.
	 */
	private Handler		handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 游戏类型列表获取成功
			case 12296:
				// The type check also rejects a null payload, which shows the error toast instead
				// of crashing.
				if(msg.obj instanceof GameTypeBean){
					gameTypeBean = (GameTypeBean) msg.obj;
					requestDatas();
				}else{
					Toast.makeText(getActivity(), "获取数据错误", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				
			}
		}
	};
	/**
	 * Set only by the handler, and requestDatas reads it, so the pager is built only after a
	 * successful reply.
	 */
	private GameTypeBean gameTypeBean;
	private String gameType;
	/**
	 * Replaced by each successful club request; the click listener indexes into whatever list is
	 * current.
	 */
	private List<MarketClubBean> marketClubBeanList;
	@Override
	protected View onSuccessView(LayoutInflater inflater) {

		fragmentView = inflater.inflate(R.layout.fragment_game_market, null);
		newsCenter = NetPlatform.getInstance().getNewsCenter();
		initViews();

		return fragmentView;
	}

	

	private void initViews() {
		// An unset key falls back to "0", so the all-games layout is the default.
		gameType = UserDefaltData.getInstance().getStringByKey(
				Contants.SP_TYPE_KEY, "0");
		linear_game_market_all = (LinearLayout) fragmentView.findViewById(R.id.linear_game_market_all);
		linear_game_market_others = (LinearLayout) fragmentView.findViewById(R.id.linear_game_market_others);
		cts_game_market = (CategoryTabStrip) fragmentView.findViewById(R.id.cts_game_market);
		vp_game_market_main = (ViewPager) fragmentView.findViewById(R.id.vp_game_market_main);
		ptrlv_game_market_main = (PullToRefreshListView) fragmentView.findViewById(R.id.ptrlv_game_market_main);
		if (gameType.equals("0")) {
			linear_game_market_others.setVisibility(View.GONE);
			linear_game_market_all.setVisibility(View.VISIBLE);
		} else {
			linear_game_market_others.setVisibility(View.VISIBLE);
			linear_game_market_all.setVisibility(View.GONE);
		}
	}



	@Override
	protected void onRequestData() {
		// Read again on every request, so a preference changed after the view was built still
		// chooses the right request and layout.
		gameType = UserDefaltData.getInstance().getStringByKey(
				Contants.SP_TYPE_KEY, "0");

		if (gameType.equals("0")) {
			// The reply arrives later through the handler, not as a return value.
			U9Application.getTtApi().requestGameTypeList(handler);
			linear_game_market_others.setVisibility(View.GONE);
			linear_game_market_all.setVisibility(View.VISIBLE);
		} else {
			requestOtherData();
			linear_game_market_others.setVisibility(View.VISIBLE);
			linear_game_market_all.setVisibility(View.GONE);
		}

	}

	private void requestDatas() {
		// The child fragment manager makes the pages nested fragments owned by this fragment.
		GameMarketPageAdapter adapter = new GameMarketPageAdapter(getChildFragmentManager(), gameTypeBean.getOutput());
		vp_game_market_main.setAdapter(adapter);
		cts_game_market.setViewPager(vp_game_market_main);
	}
	
	private Dialog			loadDialog;
	private TextView loadTextView;
	private Animation	animation;
	private ImageView loadingImageView;
	/**
	 * 战队市场
	 */
	private void requestOtherData() {
		// Each response path below dismisses this dialog.
		showLoading("加载中");
		Map<String, String> map = new HashMap<String, String>();
		// When no user is logged in, the map is sent without user or session entries.
		if (RyPlatform.getInstance().getUserCenter().isLogined()) {
			map.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
			map.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());
		}
		RequestParams param = new RequestParams();
		param.put("cid", gameType);
		// The map is packed into a single "param" field that is sent next to the plain "cid".
		param.put("param", U9Utils.getBase64Code(map));

		AsyncHttpUtil.get(Contants.GAME_MARKET_V2, param, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// The dialog is dismissed first, so it closes even if parsing below throws.
					dismissLoading();
					System.out.println("获取信息：" + response);
					// A missing key or malformed output throws, is caught below, only logs the
					// stack trace, and leaves the previous list in place.
					if (response.getInt("error_code") == 0) {
						Gson gson = new Gson(); 
						// The anonymous TypeToken subclass keeps the generic List element type,
						// which Gson needs to build MarketClubBean items.
						marketClubBeanList = gson.fromJson(response.getString("output"), new TypeToken<List<MarketClubBean>>() {}.getType());
						
						updateDatas2();
					} else {
						// The application context lets the toast show even if the fragment is no
						// longer attached.
						Toast.makeText(U9Application.getContext(), "错误:"+response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String response, Throwable throwable) {
				super.onFailure(statusCode, headers, response, throwable);
				dismissLoading();
				// The raw response text is shown as the error message.
				Toast.makeText(U9Application.getContext(), "错误:"+response, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// This failure path only closes the dialog and shows nothing to the user.
				dismissLoading();
			}
		});
	}
	
	private void updateDatas2() {
		MarketClubAdapter adapter = new MarketClubAdapter(getActivity(), marketClubBeanList);
		ptrlv_game_market_main.setAdapter(adapter, false);
		ptrlv_game_market_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position is used directly as the list index, and every extra is read
				// from that same element.
				Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
				intent.putExtra("team", marketClubBeanList.get(position).getName());
				intent.putExtra("title", marketClubBeanList.get(position).getTitle());
				intent.putExtra("content", marketClubBeanList.get(position).getContent());
				intent.putExtra("wave", marketClubBeanList.get(position).getWave());
				intent.putExtra("show_wave", marketClubBeanList.get(position).getShow_wave());
				// String concatenation turns cindex into a String extra.
				intent.putExtra("cindex", marketClubBeanList.get(position).getCindex() + "");
				intent.putExtra("clubId", marketClubBeanList.get(position).getId());
				intent.putExtra("isInvest", marketClubBeanList.get(position).getIsInvested());
				// Started from the host activity, so the result goes to the activity's
				// onActivityResult, not to this fragment.
				getActivity().startActivityForResult(intent, 241);
			}
		});
	}
	
	/**
	 * 显示加载框
	 * @param alert 提示文字，为空时显示默认文字
	 */
	protected void showLoading(String alert) {
		// The dialog, its views and the animation are built once and reused on later calls.
		if (null == loadDialog) {
			loadDialog = new Dialog(getActivity(), R.style.laodingdialog);
			loadDialog.setContentView(R.layout.dialog_loading);
			loadingImageView = (ImageView) loadDialog.findViewById(R.id.dl_loading_loading);
			loadTextView = (TextView) loadDialog.findViewById(R.id.dl_loading_text);
			loadDialog.setCanceledOnTouchOutside(false);
			
			animation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_animation);
			
			loadDialog.getWindow().setGravity(Gravity.CENTER);
		}
		// A null or empty alert falls back to the default text.
		if(!TextUtils.isEmpty(alert)){
			loadTextView.setText(alert);
		}else{
			loadTextView.setText("加载中...");
		}
		// The animation restarts on every call, even while the dialog is already showing.
		loadingImageView.startAnimation(animation);
		// The check stops show from running again when requests overlap.
		if (!loadDialog.isShowing()) {
			loadDialog.show();
		}
	}
	
	/**
	 * 关闭加载框
	 */
	protected void dismissLoading() {
		// The dialog is null when showLoading never ran.
		if(loadDialog == null){
			return;
		}
		// The dialog is dismissed only while the fragment is still attached to an activity.
		if (loadDialog.isShowing() && getActivity() != null) {
			loadDialog.dismiss();
		}
	}
	
}
