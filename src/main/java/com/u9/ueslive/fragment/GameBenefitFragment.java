/*
 * Shows the user's points summary and a strip of mall items. The base class calls onSuccessView to
 * build the layout and onRequestData to fetch. refresh posts the Base64-encoded user id and
 * session to the benefit endpoint, decodes the Base64 reply and passes its output object through
 * updateDatas into seven labels. getShopTop fetches the item list and fills the image and text
 * slots, giving each image a JumpListener that opens the mall at that item's url. Logged-out users
 * get all-zero figures with no request. onEventMainThread reruns both fetches on a REFRESH event,
 * and showLoading and dismissLoading share one lazily built dialog.
 */
package com.u9.ueslive.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.activity.EverydayTaskActivity;
import com.u9.ueslive.activity.MallActivity;
import com.u9.ueslive.activity.MyBenefitActivity;
import com.u9.ueslive.activity.MyGuessActivity;
import com.u9.ueslive.activity.ScoreActivity;
import com.u9.ueslive.activity.WealthRankActivity;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.GameBenefitBean;
import com.u9.ueslive.bean.ShopTopBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.GameRefreshEvent;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GameBenefitFragment extends BaseFragment{
	/**
	 * Holds the figures last drawn by updateDatas: a zero bean when logged out, otherwise the
	 * parsed server output.
	 */
	private GameBenefitBean gameBenefitBean;
	private TextView tv_frag_game_benefit_yesterday;
	private TextView tv_frag_gameBenefit_total;
	private TextView tv_frag_gameBenefit_rmb;
	private TextView tv_frag_gameBenefit_rank;
	private TextView tv_frag_gameBenefit_mission;
	private TextView tv_frag_gameBenefit_invest;
	private TextView tv_frag_gameBenefit_guess;
	private TextView tv_frag_gameBenefit_more;
	/**
	 * Parallel to textShopTop: index i in both arrays shows item i of shopTopBeanList.
	 */
	private ImageView[] imageShopTop;
	private TextView[] textShopTop;
	private List<ShopTopBean> shopTopBeanList;

	private View fragmentView;
	private LinearLayout linear_frag_gameBenefit_details;
	private LinearLayout linear_frag_gameBenefit_score;
	private LinearLayout linear_frag_gameBenefit_invest;
	private LinearLayout linear_frag_gameBenefit_guess;
	private LinearLayout linear_frag_gameBenefit_rank;
	/**
	 * Built on the first showLoading call and reused afterwards; animation is loaded alongside it.
	 */
	private Dialog loadDialog;
	private Animation animation;

	
	@Override
	protected View onSuccessView(LayoutInflater layoutInflater) {
		// updateDatas and getShopTop write into the views bound here, so they depend on initViews
		// having run first.
		fragmentView = layoutInflater.inflate(R.layout.fragment_game_benefit, null);
		initViews();
		return fragmentView;
	}
	
	@Override
	protected void onRequestData() {
		refresh();
		getShopTop();
	}


	private void initViews() {
		tv_frag_game_benefit_yesterday = (TextView) fragmentView.findViewById(R.id.tv_frag_game_benefit_yesterday);
		tv_frag_gameBenefit_total = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_total);
		tv_frag_gameBenefit_rmb  = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_rmb);
		tv_frag_gameBenefit_rank = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_rank);
		tv_frag_gameBenefit_mission = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_mission);
		tv_frag_gameBenefit_invest = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_invest);
		tv_frag_gameBenefit_guess = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_guess);
		
		linear_frag_gameBenefit_details = (LinearLayout) fragmentView.findViewById(R.id.linear_frag_gameBenefit_details);
		linear_frag_gameBenefit_score = (LinearLayout) fragmentView.findViewById(R.id.linear_frag_gameBenefit_score);
		linear_frag_gameBenefit_invest = (LinearLayout) fragmentView.findViewById(R.id.linear_frag_gameBenefit_invest);
		linear_frag_gameBenefit_guess = (LinearLayout) fragmentView.findViewById(R.id.linear_frag_gameBenefit_guess);
		linear_frag_gameBenefit_rank = (LinearLayout) fragmentView.findViewById(R.id.linear_frag_gameBenefit_rank);
		// Each of these five rows checks login at click time rather than when bound, so a user who
		// logs in later can open them without the view being rebuilt.
		linear_frag_gameBenefit_details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (RyPlatform.getInstance().getUserCenter().isLogined()){
					Intent intent = new Intent(getActivity(), ScoreActivity.class);
					startActivity(intent);
				} else{
					Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		linear_frag_gameBenefit_score.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (RyPlatform.getInstance().getUserCenter().isLogined()){
					Intent intent = new Intent(getActivity(), EverydayTaskActivity.class);
					startActivity(intent);
				} else{
					Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		linear_frag_gameBenefit_invest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (RyPlatform.getInstance().getUserCenter().isLogined()){
					Intent intent = new Intent(getActivity(), MyBenefitActivity.class);
					startActivity(intent);
				} else{
					Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		linear_frag_gameBenefit_guess.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (RyPlatform.getInstance().getUserCenter().isLogined()){
					Intent intent = new Intent(getActivity(), MyGuessActivity.class);
					startActivity(intent);
				} else{
					Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
		linear_frag_gameBenefit_rank.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (RyPlatform.getInstance().getUserCenter().isLogined()){
					Intent intent = new Intent(getActivity(), WealthRankActivity.class);
					startActivity(intent);
				} else{
					Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
				}
			}
		});
		tv_frag_gameBenefit_more = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_more);
		// Unlike the rows above, the mall link opens without a login check.
		tv_frag_gameBenefit_more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MallActivity.class);
				getActivity().startActivity(intent);
			}
		});
		imageShopTop = new ImageView[6];
		imageShopTop[0] = (ImageView) fragmentView.findViewById(R.id.iv_frag_gameBenefit_shop0);
		imageShopTop[1] = (ImageView) fragmentView.findViewById(R.id.iv_frag_gameBenefit_shop1);
		imageShopTop[2] = (ImageView) fragmentView.findViewById(R.id.iv_frag_gameBenefit_shop2);
		imageShopTop[3] = (ImageView) fragmentView.findViewById(R.id.iv_frag_gameBenefit_shop3);
		imageShopTop[4] = (ImageView) fragmentView.findViewById(R.id.iv_frag_gameBenefit_shop4);
		imageShopTop[5] = (ImageView) fragmentView.findViewById(R.id.iv_frag_gameBenefit_shop5);
		
		textShopTop = new TextView[6];
		textShopTop[0] = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_shopTop0);
		textShopTop[1] = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_shopTop1);
		textShopTop[2] = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_shopTop2);
		textShopTop[3] = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_shopTop3);
		textShopTop[4] = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_shopTop4);
		textShopTop[5] = (TextView) fragmentView.findViewById(R.id.tv_frag_gameBenefit_shopTop5);
		
		
	}
	
	/**
	 * 获取个人收益
	 */
	private void refresh() {
		showLoading("加载中");
		// Logged out: skip the request, show zero figures and close the dialog just opened.
		if (RyPlatform.getInstance().getUserCenter().isLogined() == false) {
			// Eight "0" strings fill every field the constructor takes, so every label reads 0.
			gameBenefitBean = new GameBenefitBean("0", "0", "0", "0", "0", "0", "0", "0");
			updateDatas();
			dismissLoading();
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("userid", RyPlatform.getInstance().getUserCenter().getSession().getUserId());
		map.put("sessionid", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken());

		RequestParams params = new RequestParams();
		// The whole map goes through U9Utils.getBase64Code and travels as the single "param"
		// field.
		params.put("param", U9Utils.getBase64Code(map));
		AsyncHttpUtil.post(Contants.GAME_MY_BENEFIT, params, new AsyncHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] result) {
				try {
					// The response body is itself Base64 text; the decoded string is JSON carrying
					// error_code and either output or an error message.
					String str = new String(Base64.decode(result, Base64.DEFAULT));
					JSONObject json = new JSONObject(str);
					// Closed before the error check so both the success and the error branch leave
					// the dialog hidden.
					dismissLoading();
					if (json.getInt("error_code") == 0){
						Gson gson = new Gson();
						gameBenefitBean = gson.fromJson(json.getString("output"), GameBenefitBean.class);
						
						updateDatas();
					} else{
						// Uses the application context so the toast does not depend on this
						// fragment's activity.
						Toast.makeText(U9Application.getContext(), "错误:"+json.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				// A network failure only hides the dialog; the labels keep their previous figures.
				dismissLoading();
			}
			
		});
		
	}
	
	/**
	 * 获取商城Top6
	 */
	private void getShopTop() {
		AsyncHttpUtil.get(Contants.GAME_SHOP_TOP, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// A list of three items fills slots 0 to 2, and slots 3 to 5 keep whatever
					// they showed before.
					if (response.getInt(Contants.ERROR_CODE) == 0){
						Gson gson = new Gson();
						shopTopBeanList = gson.fromJson(response.getString("output"), new TypeToken<List<ShopTopBean>>() {}.getType());
						// A null or empty list leaves every slot unchanged.
						if (shopTopBeanList == null || shopTopBeanList.size() < 1){//没有成员直接返回
							return;
						}
						for(int i = 0; i < shopTopBeanList.size(); i++){
							UIUtils.getBitmapUtils().display(imageShopTop[i], shopTopBeanList.get(i).getImage());
							textShopTop[i].setText(shopTopBeanList.get(i).getName());
							// Each image gets its own listener holding that item's url, so a click
							// does not read shopTopBeanList again.
							imageShopTop[i].setOnClickListener(new JumpListener(shopTopBeanList.get(i).getUrl()));
						}
					} else{
						Toast.makeText(getActivity(), "错误:"+response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
			}
		});
	}

	/**
	 * 更新视图
	 */
	private void updateDatas() {
		// Each getter feeds exactly one label, and the strings are shown as received.
		tv_frag_game_benefit_yesterday.setText(gameBenefitBean.getLast_week_score());
		tv_frag_gameBenefit_total.setText(gameBenefitBean.getScore());
		tv_frag_gameBenefit_rmb.setText(gameBenefitBean.getMoneny());
		tv_frag_gameBenefit_rank.setText(gameBenefitBean.getRank());
		tv_frag_gameBenefit_mission.setText(gameBenefitBean.getTask_score());
		tv_frag_gameBenefit_invest.setText(gameBenefitBean.getInvest_score());
		tv_frag_gameBenefit_guess.setText(gameBenefitBean.getBet_score());
	}
	
	/**
	 * 接收eventBus 刷新
	*/
	public void onEventMainThread(GameRefreshEvent event){
		// Any other event code is ignored.
		if (event.getEventCode() == GameRefreshEvent.EventCode.REFRESH){
			refresh();
			getShopTop();
		}
	}
	/**
	 * Inner class so it can reach getActivity(); a click opens MallActivity with a "jump" extra
	 * and the stored url as "jumpUrl".
	 */
	class JumpListener implements View.OnClickListener{
		private String url;
		public JumpListener(String url){
			this.url = url;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(), MallActivity.class);
			intent.putExtra("jump", "jump");
			intent.putExtra("jumpUrl", url);
			getActivity().startActivity(intent);
		}
	}
	
	protected void showLoading(String msg) {
		if (loadDialog == null) {
			// The dialog, its text view and its animation are created once; later calls only
			// change the text and show it.
			loadDialog = new Dialog(getActivity(), R.style.laodingdialog);
			loadDialog.setContentView(R.layout.dialog_loading);
			loadTextView = (TextView) loadDialog
					.findViewById(R.id.dl_loading_text);
			loadDialog.setCanceledOnTouchOutside(false);
			animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.loading_animation);
			loadDialog.getWindow().setGravity(Gravity.CENTER);
		}
		// A null or empty msg falls back to "加载中...".
		if (!TextUtils.isEmpty(msg)) {
			loadTextView.setText(msg);
		} else {
			loadTextView.setText("加载中...");
		}
		// The isShowing check keeps repeated refresh calls from showing the same dialog twice.
		if (!loadDialog.isShowing()) {
			loadDialog.show();
		}
	}

	/**
	 * Assigned together with loadDialog in showLoading and only read after that assignment.
	 */
	private TextView loadTextView;

	protected void dismissLoading() {
		if (loadDialog == null) {
			return;
		} else {
			// A null dialog means showLoading never ran; dismissing also requires the fragment to
			// still have an activity.
			if (loadDialog.isShowing() && getActivity() != null) {
				loadDialog.dismiss();
			}
		}

	}
}
