/*
 * Shows one topic and its comment thread. getDatas loads the topic by the intent's id and cid, and
 * on success updateDatas fills the header, renders the HTML body in the WebView and lists related
 * news. Only then does getCommentsDatas run, and upCommDatas binds the comment list.
 * commentParentId is shared state that decides whether a post is top-level ("0") or a reply. It is
 * set by row taps, by handler messages from the comment adapters, and by the reply popup, and
 * postNewsComments sends it. A successful post resets it and reloads the comments.
 */
package com.u9.ueslive.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.CommentTopicInNew2Adapter;
import com.u9.ueslive.adapter.NewsTopicAboutAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.NewsCommentsBeans;
import com.u9.ueslive.bean.NewsTopicDetailBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.ListViewForScrollView;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * BaseActivity's abstract hooks (onClicks, updateUi, rightTextClick, leftTextClick) are left empty
 * here; every click on this screen is wired with its own listener in initViews, updateDatas,
 * upCommDatas or the popups.
 */
public class TopicDetailActivity extends BaseActivity {

	TextView tv_topic_detail_title;//话题标题
	TextView tv_topic_detail_author;//话题发布者
	TextView tv_topic_detail_time;//话题发表时间
	WebView wv_topic_detail_main;//话题主要内容
	//相关新闻布局
	ListViewForScrollView lvfsv_topic_detail_news;//相关新闻列表
	LinearLayout linear_topic_detail_news;//相关新闻整体布局

	//全部回帖布局
	private ListViewForScrollView lvfsv_topic_detail_comments_all;//全部回帖评论列表
	private TextView tv_topic_detail_add_new;//发表评论按钮
	ImageView iv_topic_detail_commnets;//滚动到评论列表按钮
	ScrollView sv_topic_detail_main;//整体scrollView
	TextView tv_topic_detail_comments_nums;//头部回帖数量和全部回帖

	//评论回复
	PopupWindow popupWindow;//回复列表 pop
	/**
	 * Replies under one comment, replaced on each successful getMoreComments response and used
	 * only as the list of the reply popup built in initSocialType.
	 */
	NewsCommentsBeans replayComments;//回复列表对象

	/**
	 * "0" means a new top-level comment; any other value is the id of the comment being replied
	 * to, sent as parent_id by postNewsComments.
	 */
	private String commentParentId="0";//记录父评论id
	/**
	 * Latest top-level comment page, replaced on every getCommentsDatas success; initSocialType
	 * indexes its list with replayPosition, so that position must still be valid when the reply
	 * response arrives.
	 */
	NewsCommentsBeans newsCommentsBeans;//评论对象
	ImageView iv_topic_detail_sofa;//沙发

	/**
	 * Sent as "id" when loading and as object_id when posting; the comment queries instead use the
	 * id parsed into newsTopicDetailBeans.
	 */
	private String id;//话题id
	private String cid;//游戏id
	private NewsTopicDetailBeans newsTopicDetailBeans;//话题对象
	/**
	 * Row index in the top-level comment list whose replies are being shown; written before the
	 * reply request and read when its popup is built.
	 */
	private int replayPosition;//记录点击回复评论位置
	/**
	 * 内容编辑弹框
	 */
	PopupWindow popWindowInsert;
	EditText et_pop_comments_insert;
	TextView tv_pop_comments_submit, tv_pop_comments_cancle;
	/**
	 * Becomes true once popWindowInsert and its listeners exist; after that initCommentsInsert
	 * only reshows the same popup.
	 */
	private boolean isInitComments;

	private Activity context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_detail);
		// Both extras are read before initViews because initViews ends by calling getDatas, which
		// sends them.
		id=getIntent().getStringExtra("id");
		cid=getIntent().getStringExtra("cid");
		initViews();
	}

	private void initViews() {
		findViewById(R.id.relative_topic_detail_back).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						onBackPressed();
					}
				});
		//分享
		findViewById(R.id.iv_topic_detail_share).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (newsTopicDetailBeans == null) {
					return;
				}
				showShareDialog( "http://www.app-share.example/gamelive/m.html", newsTopicDetailBeans.getTitle(), newsTopicDetailBeans.getIntroduce(),"","999");
			}
		} );
		tv_topic_detail_title=(TextView)findViewById(R.id.tv_topic_detail_title);
		tv_topic_detail_author=(TextView)findViewById(R.id.tv_topic_detail_author);
		tv_topic_detail_time=(TextView)findViewById(R.id.tv_topic_detail_time);
		wv_topic_detail_main=(WebView)findViewById(R.id.wv_topic_detail_main);
		lvfsv_topic_detail_news=(ListViewForScrollView)findViewById(R.id.lvfsv_topic_detail_news);
		linear_topic_detail_news=(LinearLayout)findViewById(R.id.linear_topic_detail_news);
		lvfsv_topic_detail_comments_all=(ListViewForScrollView)findViewById(R.id.lvfsv_topic_detail_comments_all);
		tv_topic_detail_add_new=(TextView)findViewById(R.id.tv_topic_detail_add_new);
		iv_topic_detail_commnets=(ImageView)findViewById(R.id.iv_topic_detail_commnets);
		sv_topic_detail_main=(ScrollView)findViewById(R.id.sv_topic_detail_main);
		tv_topic_detail_comments_nums=(TextView)findViewById(R.id.tv_topic_detail_comments_nums);
		// Called only after every view is bound, because the success path writes into them through
		// updateDatas.
		getDatas();

	}
	@Override
	void onClicks(View v) {

	}

	/**
	 * 更新数据
	 */
	private void updateDatas(){
		tv_topic_detail_title.setText(newsTopicDetailBeans.getTitle());
		tv_topic_detail_author.setText(newsTopicDetailBeans.getAuthor());
		tv_topic_detail_time.setText(newsTopicDetailBeans.getCreatetime());
		wv_topic_detail_main.getSettings().setDefaultTextEncodingName("UTF -8");
		//自适应屏幕
		WebSettings settings = wv_topic_detail_main.getSettings();
		// Overview mode zooms the page out to fit the screen width, and NARROW_COLUMNS reflows
		// text blocks to that width.
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		// The raw content is wrapped by getHtmlData so that images inside it scale to the screen.
		wv_topic_detail_main.loadDataWithBaseURL(null, getHtmlData(newsTopicDetailBeans.getContent()), "text/html", "UTF-8", null);
		// The related-news section is hidden when the list is null or empty, so the click handler
		// below only exists when there are rows.
		if(newsTopicDetailBeans.getNews()==null||newsTopicDetailBeans.getNews().size()==0){
			linear_topic_detail_news.setVisibility(View.GONE);
		}else{
			linear_topic_detail_news.setVisibility(View.VISIBLE);
			NewsTopicAboutAdapter newsTopicAboutAdapter=new NewsTopicAboutAdapter(newsTopicDetailBeans.getNews(), TopicDetailActivity.this);
			lvfsv_topic_detail_news.setAdapter(newsTopicAboutAdapter);
			// arg2 is the tapped row position and indexes the same list passed to the adapter.
			// Each field of that news item is forwarded to NewsNewActivity, along with fixed
			// cms_site and type values.
			lvfsv_topic_detail_news.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int arg2, long arg3) {
					Intent intent=new Intent(TopicDetailActivity.this,NewsNewActivity.class);
					intent.putExtra("newsId", newsTopicDetailBeans.getNews().get(arg2).getId());
					intent.putExtra("classId", newsTopicDetailBeans.getNews().get(arg2).getClassid());
					intent.putExtra("url", newsTopicDetailBeans.getNews().get(arg2).getUrl());
					intent.putExtra("title", newsTopicDetailBeans.getNews().get(arg2).getTitle());
					intent.putExtra("cms_site", "newcms");
					intent.putExtra("cms_id", newsTopicDetailBeans.getNews().get(arg2).getChannel_id());
					intent.putExtra("type", "new_cms");
					startActivity(intent);
				}
			});
		}
		//获取评论
		getCommentsDatas();
	}

	/**
	 * 获取新闻话题数据
	 */
	private void getDatas(){
		// The loading indicator is dismissed in both callbacks of this request; the comments
		// success path also calls dismissLoading.
		showLoading("加载中");
		RequestParams params=new RequestParams();
		params.put("id", id);
		params.put("gid",cid);
		System.out.println("获取话题参数---"+params);
		// The response must carry error_code. When it is 0, the "output" string is parsed by Gson;
		// other codes show the ERROR_MESSAGE text. Any exception (missing key or bad JSON) is
		// printed and swallowed, leaving the screen unfilled.
		AsyncHttpUtil.get(Contants.GET_NEWS_TOPIC_DETAIL, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  org.json.JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					dismissLoading();
					System.out.println("获取话题详情---"+response);
					if(response.getInt("error_code")==0){
						Gson gson=new Gson();
						newsTopicDetailBeans=gson.fromJson(response.getString("output"), NewsTopicDetailBeans.class);
						updateDatas();
					}else{
						Toast.makeText(U9Application.getContext(), "失败:"+response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, org.json.JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				dismissLoading();
				Toast.makeText(U9Application.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 获取回帖评论
	 */
	private void getCommentsDatas(){
		Map<String, String> param=new HashMap<String, String>();
		// The map is base64-encoded by U9Utils and sent as the single form field "param", the same
		// scheme used by the reply and post requests.
		param.put("object_id", newsTopicDetailBeans.getId());
		RequestParams params=new RequestParams();
		params.put("param", U9Utils.getBase64Code(param));
		AsyncHttpUtil.post(Contants.GET_TOPIC_COMMENTS, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  org.json.JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					dismissLoading();
					System.out.println("获取评论详情---"+response);
					if(response.getInt("error_code")==0){
						Gson gson=new Gson();
						newsCommentsBeans=gson.fromJson(response.getString("output"), NewsCommentsBeans.class);
						upCommDatas();
					}else{
						Toast.makeText(U9Application.getContext(), "失败:"+response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, org.json.JSONObject errorResponse) {
				// A failure is silent, so the comment section keeps whatever it showed before.
				super.onFailure(statusCode, headers, throwable, errorResponse);

			}
		});
	}
	/**
	 * 更新评论数据
	 */
	private void upCommDatas(){
		((TextView)findViewById(R.id.tv_topic_detail_com_num)).setText("全部回帖"+newsCommentsBeans.getCount()+"条");
		tv_topic_detail_comments_nums.setText(newsCommentsBeans.getCount());
		// Listeners are set again on every refresh, replacing the previous ones. Without a login
		// this opens the login popup instead of the editor. The parent id is reset to "0" so that
		// a post started here is top-level even after an earlier reply.
		tv_topic_detail_add_new.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//如果没有登录弹出登录框
				if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
					new LoginTypePopview(TopicDetailActivity.this).initViews() ;
				} else {
					commentParentId="0";
					//初始化评论输入框
					initCommentsInsert();
				}
			}
		});

		// The adapter receives handlerComments so that its rows can send the 2545 and 2546
		// messages handled below.
		CommentTopicInNew2Adapter commentTopicInNewAdapter=new CommentTopicInNew2Adapter(newsCommentsBeans.getLists(), TopicDetailActivity.this, handlerComments);
		lvfsv_topic_detail_comments_all.setAdapter(commentTopicInNewAdapter);
		lvfsv_topic_detail_comments_all.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Tapping a row makes that comment the parent of the next post; no login check is
				// done here, and postNewsComments checks instead.
				commentParentId=newsCommentsBeans.getLists().get(position).getId();
				//初始化评论输入框
				initCommentsInsert();
			}
		});

		iv_topic_detail_commnets.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Scrolls the outer ScrollView to the comment list's top offset.
				sv_topic_detail_main.smoothScrollTo(0, lvfsv_topic_detail_comments_all.getTop());
			}
		});
		iv_topic_detail_sofa=(ImageView)findViewById(R.id.iv_topic_detail_sofa);
		// The sofa image is shown only when the list is null or empty.
		if(newsCommentsBeans.getLists()!=null&&newsCommentsBeans.getLists().size()!=0){
			iv_topic_detail_sofa.setVisibility(View.GONE);
		}else{
			iv_topic_detail_sofa.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化评论输入框
	 */
	private void initCommentsInsert() {
		//如果是初始化过的话就不用再次初始化
		if (isInitComments) {
			popWindowInsert.showAtLocation(tv_topic_detail_add_new,
					Gravity.BOTTOM, 0, 0);
			showSoft(et_pop_comments_insert);
			return;
		}
		popWindowInsert = new PopupWindow(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.pop_comments_insert, null);
		popWindowInsert.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		popWindowInsert.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popWindowInsert.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popWindowInsert.setContentView(view);
		popWindowInsert.setFocusable(true);
		popWindowInsert.setTouchable(true);
		// Touches outside do not close the editor; it closes through cancel, submit or back.
		popWindowInsert.setOutsideTouchable(false);
		// 设置透明度50%
		LayoutParams wl = getWindow().getAttributes();
		wl.alpha = 0.5f;
		getWindow().setAttributes(wl);
		// The popup needs the input method, and the resize mode lets the keyboard push the content
		// up instead of covering the field.
		popWindowInsert.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popWindowInsert.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popWindowInsert.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// 让页面透明度复原
				LayoutParams wl = getWindow().getAttributes();
				wl.alpha = 1f;
				getWindow().setAttributes(wl);
				// Clearing on every dismiss drops the draft whether the user cancelled or
				// submitted.
				et_pop_comments_insert.setText("");
			}
		});
		et_pop_comments_insert =  view.findViewById(R.id.et_pop_comments_insert);
		tv_pop_comments_submit =  view.findViewById(R.id.tv_pop_comments_submit);
		tv_pop_comments_cancle =  view.findViewById(R.id.tv_pop_comments_cancle);
		tv_pop_comments_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindowInsert.dismiss();
			}
		});
		tv_pop_comments_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// TextUtils.isEmpty checks only for zero length, so text made only of spaces still
				// passes.
				if (TextUtils.isEmpty(et_pop_comments_insert.getText().toString())) {
					Toast.makeText(context, "内容不能为空", Toast.LENGTH_LONG).show();
				} else {
					// The text is posted before dismiss because the dismiss listener clears the
					// field.
					postNewsComments(et_pop_comments_insert.getText().toString());
					popWindowInsert.dismiss();
				}
			}
		});
		popWindowInsert.showAtLocation(tv_topic_detail_add_new, Gravity.BOTTOM,
				0, 0);
		showSoft(et_pop_comments_insert);
		// Set last, so the flag is true only once the popup has been fully built and shown.
		isInitComments = true;
	}

	/**
	 * 提交评论
	 * @param content
	 */
	private void postNewsComments(String content){
		//登录状态下才能提交成功
		if(!RyPlatform.getInstance().getUserCenter().isLogined()){
			Toast.makeText(this, "请登录后评论", Toast.LENGTH_LONG).show();
			new LoginTypePopview(this).initViews() ;
		}else{
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
			params.put("content",content);
			// object_id here is the intent's id, while the comment queries use the parsed topic
			// id.
			params.put("object_id", id);
			params.put("parent_id", commentParentId);
			params.put("gid", cid);
			RequestParams requestParams=new RequestParams();
			requestParams.put("param",  U9Utils.getBase64Code(params));
			// A plain byte handler is used, so the body is turned into a String and parsed into a
			// JSONObject by hand.
			AsyncHttpUtil.post(Contants.TOPIC_DETAIL_ADD_COMMENTS, requestParams, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers,
									  byte[] responseBody) {
					try {
						System.out.println("返回说明--"+new String(responseBody));
						JSONObject jsonObject=new JSONObject(new String(responseBody));
						if(jsonObject.getInt(Contants.ERROR_CODE)==0){
							Toast.makeText(TopicDetailActivity.this, "评论成功", Toast.LENGTH_LONG).show();
							// After success the parent id goes back to "0" and the whole first
							// comment page is reloaded, so the new comment shows through
							// upCommDatas.
							commentParentId="0";
							getCommentsDatas();
						}else{
							Toast.makeText(TopicDetailActivity.this, "错误："+jsonObject.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
									  byte[] responseBody, Throwable error) {
					Toast.makeText(TopicDetailActivity.this, "评论失败，请检查网络", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	@SuppressLint("HandlerLeak")
	private Handler handlerComments = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			//点击查看更多回复(跳转到pop)
			if (msg.what == 2545) {
				if (msg.arg1 != 0) {
					getMoreComments(msg.arg1 + "",msg.arg2);
				}
			}
			// 点击回复
			if (msg.what == 2546) {
				if (msg.arg1 != 0) {
					commentParentId=msg.arg1+"";
					initCommentsInsert();
				}
			}
		}
	};

	/**
	 * 获取回复列表
	 * @param parent_id
	 */
	private void getMoreComments(String parent_id, final int position){
		// Stored before the asynchronous request so that initSocialType, run from the callback,
		// knows which row to show as the header.
		replayPosition=position;
		Map<String, String> param=new HashMap<String, String>();
		param.put("object_id", newsTopicDetailBeans.getId());
		param.put("comment_id", parent_id);
		RequestParams params=new RequestParams();
		params.put("param", U9Utils.getBase64Code(param));
		AsyncHttpUtil.post(Contants.GET_TOPIC_COMMENTS_REPLAY, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  org.json.JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					dismissLoading();
					System.out.println("获取评论详情---"+response);
					if(response.getInt("error_code")==0){
						Gson gson=new Gson();
						replayComments=gson.fromJson(response.getString("output"), NewsCommentsBeans.class);
						// A fresh reply popup is built on every successful response.
						initSocialType();
					}else{
						Toast.makeText(U9Application.getContext(), "失败:"+response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, org.json.JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		});

	}

	/**
	 * 展示评论popwindow
	 */
	private void initSocialType() {
		popupWindow = new PopupWindow(TopicDetailActivity.this);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater.inflate(R.layout.view_popup_topic_detail_comments, null);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a background drawable and outside touch enabled, a tap outside closes this popup,
		// which then restores window alpha.
		popupWindow.setBackgroundDrawable(new PaintDrawable());
		popupWindow.setContentView(view);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		LayoutParams wl = getWindow().getAttributes();
		wl.alpha = 0.5f;
		getWindow().setAttributes(wl);
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// 让页面透明度复原
				LayoutParams wl = getWindow().getAttributes();
				wl.alpha = 1f;
				getWindow().setAttributes(wl);
			}
		});
		// Shown at the bottom of the window, offset by -100 pixels on the y axis.
		popupWindow.showAtLocation(tv_topic_detail_title, Gravity.BOTTOM,
				0, -100);

		RoundImageView riv_top_item_comments_new_avatar = view.findViewById(R.id.riv_top_item_comments_new_avatar);//头像
		// The header shows the parent comment, taken from the top-level list at replayPosition,
		// above its replies.
		UIUtils.getBitmapUtils().display(riv_top_item_comments_new_avatar, newsCommentsBeans.getLists().get(replayPosition).getHeadIcon());
		TextView tv_top_item_comments_new_name=(TextView)view.findViewById(R.id.tv_top_item_comments_new_name);
		TextView tv_top_item_comments_new_time=(TextView)view.findViewById(R.id.tv_top_item_comments_new_time);
		TextView tv_top_item_comments_new_comments=(TextView)view.findViewById(R.id.tv_top_item_comments_new_comments);

		tv_top_item_comments_new_name.setText(newsCommentsBeans.getLists().get(replayPosition).getAuthor());
		tv_top_item_comments_new_time.setText(newsCommentsBeans.getLists().get(replayPosition).getCreatetime());
		tv_top_item_comments_new_comments.setText(newsCommentsBeans.getLists().get(replayPosition).getContent());

		ListViewForScrollView list_popup_detail_comments = (ListViewForScrollView) view.findViewById(R.id.list_popup_detail_comments);
		// The same handler is passed, so reply rows can also send 2545 and 2546 messages back to
		// this activity.
		CommentTopicInNew2Adapter commentTopicInNewAdapter=new CommentTopicInNew2Adapter(replayComments.getLists(), TopicDetailActivity.this, handlerComments);
		list_popup_detail_comments.setAdapter(commentTopicInNewAdapter);
		list_popup_detail_comments.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Tapping a reply makes it the parent; the editor opens first, and then this popup
				// is dismissed.
				commentParentId=replayComments.getLists().get(position).getId();
				//初始化评论输入框
				initCommentsInsert();
				popupWindow.dismiss();
			}
		});
		//发表新评论
		TextView tv_topic_pop_detail_add_new=(TextView)view.findViewById(R.id.tv_topic_pop_detail_add_new);
		tv_topic_pop_detail_add_new.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				popupWindow.dismiss();
				// "Add new" in the popup replies to the parent comment shown in the header, not to
				// a reply.
				commentParentId=newsCommentsBeans.getLists().get(replayPosition).getId();
				initCommentsInsert();
			}
		});

	}

	/**
	 * 稍后弹出键盘
	 *
	 * @param txt
	 */
	private void showSoft(final EditText txt) {
		// Delays 100 ms on the current looper so that the popup shown just before is on screen
		// when focus and the keyboard are requested.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				txt.setFocusable(true);
				txt.setFocusableInTouchMode(true);
				txt.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) txt
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(txt, 0);
			}
		}, 100);
	}

	/**
	 * Wraps a body fragment into a full document whose CSS limits images to the screen width and
	 * keeps their aspect ratio. For example, "<p>x</p>" becomes the head plus
	 * "<body><p>x</p></body></html>". A null body is joined in as the text "null".
	 */
	private String getHtmlData(String bodyHTML) {
		String head = "<html><head>"
				+ "<style>img{max-width: 100%; width:auto; height: auto;}"
				+ "</style></head>";
		return head + "<body>" + bodyHTML + "</body></html>";
	}

	@Override
	public boolean isSupportSwipeBack() {
		// Lets BaseActivity close this screen with a swipe.
		return true;
	}

	@Override
	void updateUi(Message msg) {

	}

	@Override
	void rightTextClick() {

	}
	@Override
	void leftTextClick(View view) {

	}
}
