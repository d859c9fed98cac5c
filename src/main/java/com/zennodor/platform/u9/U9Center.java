/*
 * Holds weak references to a TaskController and an application Context, and submits a prospect
 * request for an app id as a BizTask on the controller's default Caller. init must run first. The
 * controller must stay strongly reachable elsewhere, or get() returns null.
 */
package com.zennodor.platform.u9;

import android.content.Context;
import android.os.Bundle;

import com.zennodor.platform.Constants;
import com.zennodor.platform.core.task.TaskController;
import com.zennodor.platform.u9.task.BizTask;

import java.lang.ref.WeakReference;

/**
 * 管理类
 */
public class U9Center {

	private WeakReference<Context> context;
	private WeakReference<TaskController> taskController;

	/**
	 * 初始化
	 */
	public void init(TaskController taskController, Context appliCtx) {
		this.taskController = new WeakReference<TaskController>(taskController);
		this.context = new WeakReference<Context>(appliCtx);
	}

	/**
	 * 获取Prospect
	 */
	public void getProspect(String appId) {
		Bundle data = new Bundle();
		data.putString("id", appId);
		BizTask task = new BizTask(Constants.Services.MSG_PROSPECT, data);
		taskController.get().submitService(task);
	}

}
