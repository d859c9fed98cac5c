/*
 * Feeds a vertically scrolling banner with comment entries, each showing an avatar and the comment
 * text. getView inflates one empty item_vertical_banner_comments view using the banner's own
 * context. setItem then fills a given view from one NewsNewCommentsBean, loading the avatar
 * through UIUtils and setting the content text.
 */
package com.u9.ueslive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.BaseBannerAdapter;
import com.u9.ueslive.view.VerticalBannerView;
import com.dalbevia.eslive.R;

import java.util.List;

/**
 * 滚动评论
 */
public class VerticalBannerCommentsAdapter extends BaseBannerAdapter<NewsNewCommentsBean> {
    private List<NewsNewCommentsBean>data;
    /**
     * The same list goes to the base adapter and into the local data field.
     */
    public VerticalBannerCommentsAdapter(List<NewsNewCommentsBean> mList) {
        super(mList);
        this.data = mList;
    }

    @Override
    public View getView(VerticalBannerView parent) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_banner_comments,null);
    }

    @Override
    public void setItem(View view, NewsNewCommentsBean news) {
        RoundImageView iv=view.findViewById(R.id.riv_banner_avatar);
        UIUtils.getBitmapUtils().display(iv,news.getImg());
        ((TextView)view.findViewById(R.id.tv_vertical_banner_content)).setText(news.getContent());
    }

}
