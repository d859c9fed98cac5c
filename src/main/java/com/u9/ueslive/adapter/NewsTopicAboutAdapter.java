/*
 * Binds related-news items to list rows that show a cover image, the post title and the comment
 * count. Rows are inflated once with their child views cached in a Holders tag for reuse, and
 * images are loaded through the bitmap helper from UIUtils.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.NewsTopicDetailBeans;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.RoundCornerImageView2;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class NewsTopicAboutAdapter extends BaseAdapter {

    private List<NewsTopicDetailBeans.News> data;
    private Context context;

    /**
     * A null list becomes an empty one so every adapter method can use data directly; a non-null
     * list is kept by reference.
     */
    public NewsTopicAboutAdapter(List<NewsTopicDetailBeans.News> data, Context context) {
        if(data==null) {
            this.data = new ArrayList<NewsTopicDetailBeans.News>();
        } else {
            this.data = data;
        }
        this.context=context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes whenever items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holders holders;
        if(view==null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_topic_news_about, null);
            holders=new Holders();
            holders.iv_item_news_about_comments=view.findViewById(R.id.iv_item_news_about_comments);
            holders.iv_item_news_about_zan=view.findViewById(R.id.iv_item_news_about_zan);
            holders.tv_item_news_about_comments=view.findViewById(R.id.tv_item_news_about_comments);
            holders.tv_item_news_about_zan=view.findViewById(R.id.tv_item_news_about_zan);
            holders.tv_topic_news_title=view.findViewById(R.id.tv_topic_news_title);
            holders.rciv2_toic_news_image=view.findViewById(R.id.rciv2_toic_news_image);
            view.setTag(holders);
        } else {
            holders= (Holders) view.getTag();
        }
        // Each bind overwrites the image, title and comment count, so a recycled row shows only
        // the current item.
        UIUtils.getBitmapUtils().display(holders.rciv2_toic_news_image, data.get(i).getImg());
        holders.tv_topic_news_title.setText(data.get(i).getPost_title());
        holders.tv_item_news_about_comments.setText(data.get(i).getCommentCount());

        return view;
    }

    /**
     * Child views looked up once per inflated row and reused through the view tag.
     */
    class Holders {

        RoundCornerImageView2 rciv2_toic_news_image;
        TextView tv_topic_news_title;
        //赞和评论的图片
        ImageView iv_item_news_about_comments;
        ImageView iv_item_news_about_zan;
        //赞和评论的文字
        TextView tv_item_news_about_comments;
        TextView tv_item_news_about_zan;
    }
}
