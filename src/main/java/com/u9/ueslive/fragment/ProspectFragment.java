/*
 * Loads a match's preview article. initView takes the match id from the host LiveActivity. getData
 * then posts the id, base64-encoded by U9Utils, to the preview endpoint. From the reply's "output"
 * object it fills the title, date and source views and loads the WebView. Both steps run in
 * onCreateView, so the host activity must be a LiveActivity.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.activity.LiveActivity;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.NetworkUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.MyToast;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 前瞻
 * 
 */
public class ProspectFragment extends Fragment {
	private WebView wv;
	private TextView title, source, timeTv;
	private String id;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_prospect, null);
		initView(view);
		getData();
		return view;
	}

	/**
	 * 视图初始化
	 * 
	 * @param view
	 */
	private void initView(View view) {

		id = ((LiveActivity) getActivity()).matchId;

		title = (TextView) view.findViewById(R.id.prospect_title);
		timeTv = (TextView) view.findViewById(R.id.prospect_time);
		source = (TextView) view.findViewById(R.id.prospect_source);
		wv = (WebView) view.findViewById(R.id.prospect_wv);
		wv.getSettings().setJavaScriptEnabled(true);
		// Returning true cancels navigations the page starts itself, such as link clicks and
		// redirects; loadUrl calls from getData are not routed through this method.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}
		});
	}

	/**
	 * 数据获取
	 * 
	 */
	public void getData() {
		// Without a network a toast is shown and no request is made.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			MyToast.showToast(getActivity(), "网络不给力");
			return;
		}

		Log.e("tag", "前瞻" + ((LiveActivity) getActivity()).matchId);

		Map<String, String> map = new HashMap<>();
		map.put("id", id);

		RequestParams params = new RequestParams();
		params.put("param", U9Utils.getBase64Code(map));

		AsyncHttpUtil.post(Contants.PROSPECT_URL, params, new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Log.e("tag", "前瞻" + response.toString());
				super.onSuccess(statusCode, headers, response);

				try {
					// getString throws on any missing key. All four reads come before the first
					// setText, so a missing field leaves every view unchanged and the
					// JSONException is only printed.
					JSONObject json = response.getJSONObject("output");
					String s_title = json.getString("name");
					String s_from = json.getString("from");
					String s_url = json.getString("url");
					String s_time = json.getString("time");
					title.setText(s_title);
					// The time arrives in seconds, and appending "000" turns it into milliseconds:
					// "12" becomes "12000".
					timeTv.setText(FormatTime(s_time + "000"));
					source.setText("来源: " + s_from);
					wv.loadUrl(s_url);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
			}
			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
	}

	// 转换时间
	public String FormatTime(String timestamp) {
		// Parses the string as epoch milliseconds and formats it as yyyy.MM.dd in the default time
		// zone. A non-numeric string throws NumberFormatException, which neither this method nor
		// onSuccess catches.
		Date dt = new Date(Long.parseLong(timestamp));
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormatYMD);
		return sdf.format(dt);
	}

	public static final String dateFormatYMD = "yyyy.MM.dd";
}
