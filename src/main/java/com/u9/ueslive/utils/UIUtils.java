/*
 * Gives app-wide access to the application context, its resources and view inflation, runs code on
 * the main thread, and holds one shared BitmapUtils for Glide image loading.
 */
package com.u9.ueslive.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.app.U9Application;

public class UIUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final BitmapUtils bitmapUtils = new BitmapUtils();

    public static Context getContext() {
        return U9Application.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static View inflate(int layoutId) {
        // Inflated with no parent, so the layout params of the root element are dropped.
        return View.inflate(getContext(), layoutId, null);
    }

    public static void runInMainThread(Runnable runnable) {
        // Runs at once when already on the main thread; otherwise it posts the runnable, so the
        // call can return before the runnable has run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static BitmapUtils getBitmapUtils() {
        return bitmapUtils;
    }

    /** 网络图片加载（Glide），可设默认占位图 */
    public static class BitmapUtils {
        /**
         * Options shared by every display call. configDefaultLoadingImage replaces them whole,
         * which affects later loads made through the shared instance.
         */
        private RequestOptions options = new RequestOptions();

        public void configDefaultLoadingImage(int resId) {
            // The same image serves as the placeholder while loading and as the fallback on error.
            options = new RequestOptions().placeholder(resId).error(resId);
        }

        public void configDefaultLoadingImage(Drawable drawable) {
            options = new RequestOptions().placeholder(drawable).error(drawable);
        }

        public void display(ImageView view, String url) {
            Glide.with(view).load(url).apply(options).into(view);
        }
    }
}
