/*
 * Keeps one shared center that turns news requests (home-page lists, category types, comment
 * lists, comment posting) into parameter bundles, wraps each in a NewsTask and submits it to the
 * TaskController with the shared Caller. The tasks write parsed replies back through setHome,
 * setTypes and setCommentCache, so the fields here act as an in-memory cache read by getHome,
 * getTypes and getCommentCount. init must succeed before any request, because submitting
 * dereferences the controller and configuration it stores. GET requests use the non-crypto config
 * and the comment POST uses the crypto config.
 */
package com.u9.ueslive.net.news;

import android.content.Context;
import android.os.Bundle;

import com.u9.ueslive.bean.GameTypeData;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.bean.NewsTopicBeans;
import com.u9.ueslive.config.DataCache;
import com.u9.ueslive.net.news.bean.CommentBean;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.net.news.bean.TypeBean;
import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Caller;
import com.u9.ueslive.platform.core.call.CallerFactory;
import com.u9.ueslive.platform.core.listener.CryptoConfigChangedListener;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.utils.L;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsCenter {
	private static NewsCenter singletonInstance;

	public static NewsCenter getInstance() {
		if (singletonInstance == null) {
			synchronized (NewsCenter.class) {
				// Checked again inside the lock so a thread that waited on it does not create a
				// second instance after another thread already did.
				if (singletonInstance == null)
					singletonInstance = new NewsCenter();
			}
		}

		return singletonInstance;
	}

	/**
	 * Held weakly so the singleton does not keep these alive; once one is collected, get() returns
	 * null and submitting a request throws NullPointerException.
	 */
	private WeakReference<Context> context;
	private WeakReference<TaskController> taskController;
	private WeakReference<Configuration> config;
	private boolean isInitialized;
	private Caller caller;
	private Bundle newsReadCache;

	/**
	 * Page size, sent as the sn parameter of every home-page request.
	 */
	public static final int COUNT_PER_PAGE = 20;

	/**
	 * Lists keyed by news menu id; the map is created by the first setHome, so getHome returns
	 * null until a home reply has been stored.
	 */
	private Map<String, HomeBean> home;
	private TypeBean types;
	private GameTypeData gameTypeData;

	private CommentBean commentCache;

	private ArrayList<NewsSocialBean> newsSocialBeanList;
	private ArrayList<NewsTopicBeans> newsTopicBeansList;
	private ArrayList<NewsSocialBean> newsSocialBeanList2;

	public ArrayList<NewsTopicBeans> getNewsTopicBeansList() {
		return newsTopicBeansList;
	}

	public void setNewsTopicBeansList(ArrayList<NewsTopicBeans> newsTopicBeansList) {
		this.newsTopicBeansList = newsTopicBeansList;
	}

	public ArrayList<NewsSocialBean> getNewsSocialBeanList() {
		return newsSocialBeanList;
	}
	public void setNewsSocialBeanList(ArrayList<NewsSocialBean> newsSocialBeanList) {
		this.newsSocialBeanList = newsSocialBeanList;
	}

	public GameTypeData getGameTypeData() {
		return gameTypeData;
	}

	public void setGameTypeData(GameTypeData gameTypeData) {
		this.gameTypeData = gameTypeData;
	}

	private NewsCenter() {
	}

	/**
	 * Only the first successful call takes effect; later calls return at once, even with different
	 * arguments. A null argument throws before any field is set, leaving the center uninitialized.
	 */
	public void init(TaskController taskController, Context context,
					 Configuration config) {
		L.d("NewsCenter.init()");
		if (isInitialized)
			return;

		if (taskController == null || context == null || config == null)
			throw new NullPointerException(
					"taskController or context or config is null");

		this.context = new WeakReference<Context>(context);
		this.taskController = new WeakReference<TaskController>(taskController);
		this.config = new WeakReference<Configuration>(config);

		onCallerChanged(CallerFactory.createCaller(config.getCallerType(),
				config.getClientConfig(), config.getNoneCryptoConfig()));

		isInitialized = true;
	}

	public static void initDatabase() {
	}

	public void onCallerChanged(Caller caller) {
		if (this.caller != caller)
			this.caller = caller;
	}

	/**
	 * 获取正文列表
	 * @param newsMenu
	 * @param gid
	 * @param requestMore
	 */
	public void requestHomePage(String newsMenu, String gid, boolean requestMore) {
		requestHomePage(newsMenu, gid, requestMore, false);
	}

	/**
	 * The requestmore flag travels in the bundle so NewsTask.onHomeResponse knows whether to
	 * append the reply or replace the menu's list.
	 */
	public void requestHomePage(String newsMenu, String gid, boolean requestMore, boolean isUrl) {
		L.d("NewsCenter.requestHomePage");
		Bundle data = new Bundle();
		data.putString("news_menu_id", newsMenu);
		data.putString("system", "android");
		data.putString("gid", gid);
		data.putString("sn", String.valueOf(COUNT_PER_PAGE));
		data.putBoolean("requestmore", requestMore);

		// The page comes from the cached bean's refresh mark, advanced for load-more and reset for
		// a refresh; a menu with no cached list starts at page 1 even when requestMore is true.
		HomeBean home = getHome(newsMenu);// 是否需要加载更多内容
		if (home != null) {
			if (requestMore) {
				data.putString("page", home.IncreaseRefreshMark());
			} else {
				data.putString("page", home.ResetRefreshMark());
			}
		} else {
			data.putString("page", String.valueOf(1));
		}
		submitService(new NewsTask(Constants.Services.U9_NEWS_HOME, this, data));
	}

	/**
	 * 获取类型
	 * @param gid
	 */
	public void requestTypes(String gid) {
		L.d("NewsCenter.requestTypes" + gid);
		Bundle data = new Bundle();
		data.putString("gid", gid);

		// For any gid other than "0", TYPE2 is requested too, so listeners receive two TYPE events
		// whose replies fill different fields of the same TypeBean. A null gid throws here.
		if (gid.equals("0")) {
			submitService(new NewsTask(Constants.Services.U9_NEWS_TYPE, this, data));
		} else {
			submitService(new NewsTask(Constants.Services.U9_NEWS_TYPE, this, data));
			submitService(new NewsTask(Constants.Services.U9_NEWS_TYPE2, this, data));
		}
	}

	/**
	 * 获取评论列表
	 * @param newsId
	 */
	public void getComment(String newsId) {
		L.d("NewsCenter.getComment");
		Bundle data = new Bundle();
		data.putString("aid", newsId);
		submitService(new NewsTask(Constants.Services.U9_NEWS_GET_COMMENT, this, data));
	}

	/**
	 * 提交评论
	 * @param aid
	 * @param title
	 * @param url
	 * @param content
	 */
	public void submitComment(String aid, String title, String url, String content) {
		L.d("NewsCenter.submitComment");

		Bundle data = new Bundle();
		data.putString("aid", aid);
		// Fields are URL-encoded as GB2312 before the POST; a field that cannot be encoded is sent
		// as null.
		data.putString("content", urlEncode(content));
		data.putString("title", urlEncode(title));
		data.putString("url", urlEncode(url));

		submitPostService(new NewsTask(Constants.Services.U9_NEWS_SUBMIT_COMMENT, this, data));
	}

	public void submitService(ServiceTaskBase task) {
		L.d("NewsCenter.submit");

		// A caller that accepts crypto settings is switched to the non-crypto config for GET,
		// while submitPostService switches it to the crypto config, so the shared caller keeps
		// whichever was set by the latest submit.
		if (caller instanceof CryptoConfigChangedListener)
			((CryptoConfigChangedListener) caller)
					.onCryptoConfigChanged(config.get().getNoneCryptoConfig());

		task.setHttpMethod("get");
		taskController.get().submitService(task, caller);
	}

	public void submitPostService(ServiceTaskBase task) {
		L.d("NewsCenter.submit");

		if (caller instanceof CryptoConfigChangedListener)
			((CryptoConfigChangedListener) caller)
					.onCryptoConfigChanged(config.get().getCryptoConfig());

		task.setHttpMethod("post");
		taskController.get().submitService(task, caller);
	}

	/**
	 * 获取缓存的数据
	 * @param newsMenu
	 * @return
	 */
	public HomeBean getHome(String newsMenu) {
		if (home == null) {
			return null;
		} else
			return home.get(newsMenu);
	}

	public void setHome(String newsMenu, HomeBean homeBean, boolean requestMore) {
		// A null bean, from a failed or unparsable reply, is ignored so the previously cached list
		// stays.
		if (homeBean == null)
			return;

		if (home == null)
			home = new HashMap<String, HomeBean>();

		// Load-more pages are appended to the cached list; with no list yet, the page becomes the
		// list.
		if (requestMore) {
			HomeBean homeList = home.get(newsMenu);
			if (homeList != null)
				homeList.append(homeBean);
			else
				home.put(newsMenu, homeBean);
		} else {
			// Refresh time in whole seconds, e.g. 12,345,678 ms becomes 12,345.
			homeBean.setRefreshTimestamp(System.currentTimeMillis() / 1000);
			home.put(newsMenu, homeBean);
		}
	}

	/**
	 * 获取缓存的类型
	 * @return
	 */
	public TypeBean getTypes() {
		// The empty bean returned when none is stored is not kept; it persists only after being
		// passed to setTypes, as NewsTask does.
		return types == null ? new TypeBean() : types;
	}

	public void setTypes(TypeBean typesBean) {
		types = typesBean;
	}

	/**
	 * 标记已读
	 * @param id
	 */
	public void setIsRead(String id, boolean read) {
		DataCache.getInstance().setNewsRead(id);
	}

	/**
	 * 判断是否已读
	 * @param id
	 * @return
	 */
	public boolean isRead(String id) {
		return DataCache.getInstance().isNewsRead(id);
	}

	/**
	 * 获取评论数
	 * @return
	 */
	public int getCommentCount() {
		// Reports 0 before any comment reply and after a failed one, since a failure stores null.
		return commentCache != null ? commentCache.getCount() : 0;
	}

	public CommentBean getCommentCache() {
		return commentCache;
	}

	public void setCommentCache(CommentBean commentCache) {
		this.commentCache = commentCache;
	}

	/**
	 * 对协议参数进行URL编码
	 * @param value
	 * @return
	 */
	public String urlEncode(String value){
		String encodeValue = null;
		try {
			// A charset the platform does not support yields null instead of an exception; a null
			// value throws NullPointerException.
			encodeValue = URLEncoder.encode(value, "gb2312");
		} catch (UnsupportedEncodingException e) {
			encodeValue = null;

			e.printStackTrace();
		}

		return encodeValue;
	}
}
