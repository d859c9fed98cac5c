package com.u9.ueslive.platform;

import android.content.Context;

import com.u9.ueslive.platform.core.call.CallerFactory;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.platform.user.UserCenter;
import com.u9.ueslive.platform.user.model.Session;

/**
 * 平台入口（单例），应用启动时调用 init(context)
 */
public final class RyPlatform {
    private static final RyPlatform instance = new RyPlatform();

    public static RyPlatform getInstance() {
        return instance;
    }

    private RyPlatform() {
    }

    public void init(final Context context) {
        Configuration config = Configuration.getDefault();
        config.setContext(context);
        UserCenter.initDatabase();
        final TaskController taskController = TaskController.getInstance();
        taskController.onCallerChanged(CallerFactory.createCaller(config.getCallerType(),
                config.getClientConfig(), config.getCryptoConfig()));
        if (Session.restore(context) == null) {
            getUserCenter().init(taskController, context);
            return;
        }
        // 恢复会话时UserCenter.init会在所在线程运行Looper，故放在独立线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                getUserCenter().init(taskController, context);
            }
        }, "ry-user-center").start();
    }

    public UserCenter getUserCenter() {
        return UserCenter.getInstance();
    }
}
