/*
 * Screen size lookups, window dimming for popups, and view screenshots saved as PNG. screenShot
 * draws the view into a bitmap on the calling thread, writes the file on a new background thread,
 * and messages the handler when the write ends, whether or not it succeeded. The path it returns
 * may not yet point to a finished file when the method returns.
 */
package com.u9.ueslive.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 弹窗时背景变暗(true)或恢复(false) */
    public static void setBackgroundAlphaBlack(boolean black, Context context) {
        // The context must be an Activity, or the cast throws.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha sets the opacity of the whole window: 0.5 when darkening, 1 when restoring.
        lp.alpha = black ? 0.5f : 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 截取view（为null时截整个窗口）存为png，存好后给handler发what
     * @return 图片路径
     */
    public static String screenShot(Activity activity, View view, String name, final Handler handler, final int what) {
        View target = view != null ? view : activity.getWindow().getDecorView();
        // Each side is at least 1 pixel, because createBitmap rejects zero, as with a view not yet
        // laid out.
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(target.getWidth(), 1), Math.max(target.getHeight(), 1), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(bitmap));
        // Uses the internal cache when the external cache dir is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        final File file = new File(dir, name + ".png");
        new Thread() {
            public void run() {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent even when the write failed, so the handler cannot take the message as proof
                // of success.
                handler.sendEmptyMessage(what);
            }
        }.start();
        // Returned before the background write finishes; wait for the handler message before
        // reading the file.
        return file.getPath();
    }
}
