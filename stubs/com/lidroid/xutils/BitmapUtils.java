// Stand-in for com.lidroid.xutils.BitmapUtils (xUtils): loads network pictures into views through Glide
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BitmapUtils {
    private RequestOptions options = new RequestOptions();

    public BitmapUtils(Context context) {
    }

    public void configDefaultLoadingImage(int resId) {
        // Also the error image; xUtils sets failed-load images separately.
        options = new RequestOptions().placeholder(resId).error(resId);
    }

    public void configDefaultLoadingImage(Drawable drawable) {
        options = new RequestOptions().placeholder(drawable).error(drawable);
    }

    public void display(ImageView view, String url) {
        Glide.with(view).load(url).apply(options).into(view);
    }
}
