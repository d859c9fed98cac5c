/*
 * One page of the home headline carousel: getView builds a full-size centre-cropped image with a
 * single-line translucent title bar along the bottom, loads the image with Glide, and opens a news
 * screen on tap. setNewsData must be called before getView, because both the title text and the
 * click handler read the stored item.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.NewsNewActivity;
import com.u9.ueslive.activity.NewsNewVideoActivity;
import com.u9.ueslive.net.news.bean.HomeBean;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

/**
 * 首页头条轮播的一页：大图+标题，点击打开新闻
 */
public class HomeSliderView extends BaseSliderView {
    /**
     * The item this page shows; the click handler reads it at tap time, so replacing it later
     * changes where a tap leads.
     */
    private HomeBean.NewsData data;

    public HomeSliderView(Context context) {
        super(context);
    }

    public void setNewsData(HomeBean.NewsData data) {
        this.data = data;
    }

    @Override
    public View getView() {
        Context context = getContext();
        FrameLayout layout = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(image);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        // Black at alpha 0x66, about 40 % opacity, so the white text stays readable over the
        // picture.
        title.setBackgroundColor(0x66000000);
        title.setSingleLine();
        title.setPadding(16, 8, 16, 8);
        title.setText(data.getTitle());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: a full-width bar of its own height, pinned
        // to the bottom.
        layout.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        Glide.with(context).load(data.getIcon()).into(image);
        layout.setOnClickListener(v -> {
            // Only an is_video value of "1" picks the video screen; any other value, null
            // included, opens the article screen.
            Intent intent = new Intent(context, "1".equals(data.getIs_video()) ? NewsNewVideoActivity.class : NewsNewActivity.class);
            intent.putExtra("newsId", data.getId());
            intent.putExtra("classId", data.getClassid());
            intent.putExtra("image", data.getIcon());
            intent.putExtra("open_id", data.getOpenid());
            intent.putExtra("url", data.getUrl());
            intent.putExtra("title", data.getTitle());
            intent.putExtra("cms_site", data.getCms_site());
            intent.putExtra("cms_id", data.getChannel_id());
            context.startActivity(intent);
        });
        return layout;
    }
}
