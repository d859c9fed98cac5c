/*
 * Turns business calls into service tasks. init stores the task controller and context as weak
 * references. getProspect then submits a MSG_PROSPECT BizTask to that controller, so init must be
 * called first.
 */
package com.u9.ueslive.platform.u9;

import android.content.Context;
import android.os.Bundle;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.platform.u9.task.BizTask;

import java.lang.ref.WeakReference;

/**
 * 使用前需要先调用 init 传入任务控制器和上下文
 *
 * u9Center.init(taskController, context);
 *
 * u9Center.getProspect(id);
 */
public class U9Center {
    public U9Center(){}

    /**
     * Weak references let the controller and context be collected; get() then returns null.
     */
    private WeakReference<TaskController> taskController;
    private WeakReference<Context> context;

    public void init(TaskController taskController, Context context){
        this.taskController = new WeakReference<>(taskController);
        this.context = new WeakReference<>(context);
    }

    /************************* Wrapper *************************/


    public void getProspect(String id) {
        Bundle bundle = new Bundle();
        // BizTask.buildGetProspectRequest reads this same "id" key back out.
        bundle.putString("id", id);

        taskController.get().submitService(new BizTask(Constants.Services.MSG_PROSPECT, bundle));
    }
}
