/*
 * Keeps one shared store of mall data and turns mall requests into background service tasks. Each
 * request method wraps a service code and a Bundle in a MallTask and submits it to the
 * TaskController saved by init. When the task's response arrives, the task parses the data, writes
 * the result back through the matching setter here, and then posts a MallEvent. Callers therefore
 * send a request, wait for the event, and read the cached bean through the getter. init must run
 * before any request, since every request dereferences the stored controller.
 */
package com.u9.ueslive.net.mall;

import android.content.Context;
import android.os.Bundle;

import com.u9.ueslive.net.mall.bean.HomeBean;
import com.u9.ueslive.net.mall.bean.LatestExchangeBean;
import com.u9.ueslive.net.mall.bean.MyExchangeBean;
import com.u9.ueslive.net.mall.bean.ProductAreaBean;
import com.u9.ueslive.net.mall.bean.ProductDetailBean;
import com.u9.ueslive.net.mall.bean.UserExchangeBean;
import com.u9.ueslive.net.mall.bean.UserInfoBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.utils.L;

import java.lang.ref.WeakReference;

public class MallCenter {

	/**
	 * Area codes numbered 1 to 3, for the int area arguments of the product-area methods.
	 */
	public static final int PRODUCT_AREA_ACCESSORY = 1;
	public static final int PRODUCT_AREA_SKIN = 2;
	public static final int PRODUCT_AREA_RELATED_PRODUCT = 3;
	
	/**
	 * Set by the first init that passes the null check; later init calls return early, so the
	 * first controller and context are kept.
	 */
	private boolean isInitialized;
	/**
	 * Held weakly so this long-lived singleton does not keep them reachable; get() returns null
	 * once they are collected.
	 */
	private WeakReference<Context> context;
	private WeakReference<TaskController> taskController;
	
	/**
	 * Cached results, each replaced by the matching MallTask response handler; null until the
	 * first response, and set to null again when a response fails or cannot be parsed.
	 */
	private HomeBean home;
	private UserInfoBean userInfo;
	private MyExchangeBean myExchange;
	private UserExchangeBean userExchange;
	private LatestExchangeBean lastestExchange;
	private ProductAreaBean productArea;
	private ProductDetailBean productDetail;
	
	
	public static void initDatabase() {
		
		
	}
	
	
	private static MallCenter singletonInstance;
	/**
	 * Created lazily; the second null check inside the class lock stops two threads that both
	 * passed the first check from building two instances.
	 */
	public static MallCenter getInstance() {
		if(singletonInstance == null) {
			synchronized(MallCenter.class) {
				if(singletonInstance == null) {
					singletonInstance = new MallCenter();
				}
			}
		}
		
		return singletonInstance;
	}
	
	private MallCenter() {
		
	}
	
	/**
	 * The log line runs on every call, and the null check comes after the isInitialized check, so
	 * nulls passed to a repeat call are ignored rather than rejected.
	 */
	public void init(TaskController taskController, Context context) {
		L.d("MallCenter.init()");
		
		if(isInitialized) return;
		
		if(taskController == null || context == null) {
			throw new NullPointerException("taskController or context is null");
		}
		
		this.context = new WeakReference<Context>(context);
		this.taskController = new WeakReference<TaskController>(taskController);
		
		isInitialized = true;
	}
	
	
	/**
	 * Returns at once; the home data arrives later through setHome, followed by a HOME event.
	 * Calling any request before init throws NullPointerException because taskController is still
	 * null.
	 */
	public void requestHomePage(boolean isLogined) {
		L.d("MallCenter.requestHomePage");
		Bundle data = new Bundle();
		
		this.taskController.get().submitService(new MallTask(Constants.Services.U9_MALL_HOME, this, data));
	}
	
	public void requestMyExchange() {
		L.d("MallCenter.requestMyExchange");
		
		Bundle data = new Bundle();
		
		this.taskController.get().submitService(new MallTask(Constants.Services.U9_MALL_MY_EXCHANGE, this, data));
	}
	
	public void requestUserExchange(String userId) {
		L.d("MallCenter.requestUserExchange");
		Bundle data = new Bundle();
		
		this.taskController.get().submitService(new MallTask(Constants.Services.U9_MALL_USER_EXCHANGE, this, data));
	}
	
	public void requestLatestExchange() {
		L.d("MallCenter.requestLatestExchange");
		Bundle data = new Bundle();
		
		this.taskController.get().submitService(new MallTask(Constants.Services.U9_MALL_LATEST_EXCHANGE, this, data));
	}
	
	public void requestProductArea(int area) {
		L.d("MallCenter.requestProductArea");
		Bundle data = new Bundle();
		
		this.taskController.get().submitService(new MallTask(Constants.Services.U9_MALL_PRODUCT_AREA, this, data));
		
	}
	
	public void requestProductDetail(String productId) {
		requestProductDetail(productId, null);
	}
	
	public void requestProductDetail(String productId, String channel) {
		L.d("MallCenter.requestProductDetail");
		Bundle data = new Bundle();
		
		this.taskController.get().submitService(new MallTask(Constants.Services.U9_MALL_PRODUCT_DETAIL, this, data));
	}
	
	public void modifyUserInfo(String nickname, String avatar, String sex) {
		L.d("MallCenter.modifyUserInfo");
		Bundle data = new Bundle();
		
		this.taskController.get().submitService(new MallTask(Constants.Services.U9_MALL_MODIFY_USER_INFO, this, data));
	}
	
	public void exchange(String productId) {
		L.d("MallCenter.exchange");
		Bundle data = new Bundle();
		
		this.taskController.get().submitService(new MallTask(Constants.Services.U9_MALL_EXCHANGE, this, data));
	}
	
	public HomeBean getHome() {
		return this.home;
	}
	
	public void setHome(HomeBean home) {
		this.home = home;
	}
	
	public UserInfoBean getUserInfo() {
		return this.userInfo;
	}
	
	public void setUserInfo(UserInfoBean user) {
		this.userInfo = user;
	}

	public MyExchangeBean getMyExchange() {
		return myExchange;
	}


	public void setMyExchange(MyExchangeBean myExchange) {
		this.myExchange = myExchange;
	}


	public UserExchangeBean getUserExchange() {
		return userExchange;
	}


	public void setUserExchange(UserExchangeBean userExchange) {
		this.userExchange = userExchange;
	}


	public LatestExchangeBean getLastestExchange() {
		return lastestExchange;
	}


	public void setLastestExchange(LatestExchangeBean lastestExchange) {
		this.lastestExchange = lastestExchange;
	}


	/**
	 * Only one product-area bean is held, so this returns whichever area response was stored last,
	 * whatever area is asked for.
	 */
	public ProductAreaBean getProductArea(int productArea) {
		return this.productArea;
	}


	public void setProductArea(int productAreaType, ProductAreaBean productArea) {
		this.productArea = productArea;
	}


	public ProductDetailBean getProductDetail() {
		return productDetail;
	}


	public void setProductDetail(ProductDetailBean productDetail) {
		this.productDetail = productDetail;
	}
	
	
	/**
	 * Any exception on the way to the account id is printed and turned into null.
	 */
	public String getUserId() {
		try {
			return RyPlatform.getInstance().getUserCenter().getAccount().getUserId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	/**
	 * Any exception while asking the user center counts as not logged in.
	 */
	public boolean isLogined() {
		try {
			return RyPlatform.getInstance().getUserCenter().isLogined();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	
}
