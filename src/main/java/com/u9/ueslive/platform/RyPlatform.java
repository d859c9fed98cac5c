/*
 * Single shared entry point that sets up the platform at startup. init stores the context in the
 * default Configuration and prepares the user database. It then gives TaskController a caller
 * built from the configured caller type, client and crypto settings, and finally starts the
 * UserCenter with that controller.
 */
package com.u9.ueslive.platform;

import android.content.Context;

import com.u9.ueslive.platform.core.call.CallerFactory;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.platform.user.UserCenter;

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
        TaskController taskController = TaskController.getInstance();
        taskController.onCallerChanged(CallerFactory.createCaller(config.getCallerType(),
                config.getClientConfig(), config.getCryptoConfig()));
        getUserCenter().init(taskController, context);
    }

    public UserCenter getUserCenter() {
        return UserCenter.getInstance();
    }
}
