/*
 * Sets up app-wide services once, when the process starts. onCreate stores the singleton first,
 * then initialises networking, the crash screen, the image loader, the platform layer, the news
 * and match centres (which share one task controller) and push. The static accessors return that
 * stored instance, so they give null until onCreate has run. Analytics setup is kept out of
 * onCreate and left to a separate static call.
 */
package com.u9.ueslive.app;

import android.app.Application;
import android.content.Context;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.u9.ueslive.activity.ErrorActivity;
import com.u9.ueslive.bean.FaithBean;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.U9Run;
import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.platform.core.util.StringUtils;
import com.u9.ueslive.utils.U9Utils;
import com.umeng.commonsdk.UMConfigure;

public class U9Application extends Application {
    private static final String UM_APP_KEY = "u9esports_um_key";
    private static U9Application instance;
    /**
     * Created on the first getTtApi call and reused after that.
     */
    private static U9Run ttApi;
    private ImageLoader imageLoader;
    private String appAdId;
    private FaithBean selectFaithBean;

    static {
        // 列表的下拉刷新头、上拉加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // The static block runs when the class loads, before any SmartRefreshLayout is built.
        // Lists therefore get these header and footer defaults unless they set their own.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that any code below that calls getInstance or getContext gets this object.
        instance = this;
        U9Utils.getInstance().setContext(this);
        OkGo.getInstance().init(this);
        // The crash config names ErrorActivity and is applied before the handler is installed on
        // the next line.
        CaocConfig.Builder.create().errorActivity(ErrorActivity.class).apply();
        CustomActivityOnCrash.install(this);
        imageLoader = ImageLoader.getInstance();
        // ImageLoader must be initialised, here with its default configuration, before any display
        // call.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        RyPlatform.getInstance().init(this);
        TaskController taskController = TaskController.getInstance();
        // The news and match centres share one TaskController and the default Configuration.
        NetPlatform.getInstance().getNewsCenter().init(taskController, this, Configuration.getDefault());
        NetPlatform.getInstance().getMatchCenter().init(taskController, this, Configuration.getDefault());
        JPushInterface.init(this);
    }

    public static U9Application getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static U9Run getTtApi() {
        if (ttApi == null) {
            ttApi = new U9Run();
        }
        return ttApi;
    }

    // "_secdata"：时间戳 + 签名
    public static String value() {
        // Current time in whole seconds.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // Produces "<seconds>.<MD5 of package name followed by the same seconds>". It reads
        // instance, so it needs onCreate to have run first.
        return time + "." + StringUtils.md5Summary(instance.getPackageName() + time);
    }

    // 用户同意协议后初始化友盟
    public static void initUmPlatform(Context context) {
        UMConfigure.init(context, UM_APP_KEY, "u9", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setAppAdId(String appAdId) {
        this.appAdId = appAdId;
    }

    public void setSelectFaithBean(FaithBean selectFaithBean) {
        this.selectFaithBean = selectFaithBean;
    }
}
