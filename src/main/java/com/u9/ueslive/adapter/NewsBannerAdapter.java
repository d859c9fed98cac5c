/*
 * Shows banner entries as full-size, center-cropped images in a carousel and routes each tap.
 * Binding loads the entry's image with Glide and sets a click listener that records the tap, then
 * chooses a destination from the entry's source, id and url. The constructor's context serves both
 * image loading and starting screens.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.NewsNewActivity;
import com.u9.ueslive.activity.WebViewActivity;
import com.u9.ueslive.bean.NewsHomeBean;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsBannerAdapter extends BannerAdapter<NewsHomeBean.Lanmu, NewsBannerAdapter.BannerViewHolder> {

    private Context context;
    public NewsBannerAdapter(List<NewsHomeBean.Lanmu> datas, Context context) {
        //设置数据
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated, so the holder wraps this ImageView alone.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsHomeBean.Lanmu data, int position, int size) {
        Glide.with(context).load(data.getImg()).into(holder.imageView);
        // Set again on each bind, so a recycled view acts on the entry it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recorded before any branch, so even a tap that opens nothing is still logged.
                TrackDeviceUtils.getInstance().addData("1",System.currentTimeMillis(),0L,"1",data.getId());
                String source = data.getSource();
                if("1".equals(source)){//新闻类型
                    // A source of "1" with any id other than "0" opens the native news screen,
                    // passing both the id and the url.
                    if(!"0".equals(data.getId())){
                        Intent intent = new Intent(context, NewsNewActivity.class);
                        intent.putExtra("newsId", data.getId());
                        intent.putExtra("url", data.getUrl());
                        context.startActivity(intent);
                    }else{
                        // With id "0" only the url is used; when it is null or empty the tap opens
                        // nothing.
                        if(!TextUtils.isEmpty(data.getUrl())){
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", data.getUrl());
                            context.startActivity(intent);
                        }
                    }
                }else{
                    // Every source other than "1", including null, is handed to openAd together
                    // with the package name and url.
                    U9Utils.getInstance().openAd(context,source,data.getPackage_name(),data.getUrl());
                }
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView ;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
