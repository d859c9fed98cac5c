/*
 * Shows a list of news comments as rows with text, name, time and an avatar, and puts each
 * comment's replies in an inner list backed by CommentInNewChildAdapter. Rows are recycled through
 * a Holders tag, so getView rewrites every field and sets the reply list's visibility on each
 * call. After the inner adapter is set, the static helper sizes the inner list so all replies show
 * at once.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.utils.RandomUtils;
import com.u9.ueslive.view.ListViewForScrollView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class CommentInNewAdapter extends BaseAdapter {
    private Context context;
    private List<NewsNewCommentsBean> data;
    private int [] heads;
    /**
     * A null list is replaced by an empty one, so getCount and getItem need no null checks. A
     * non-null list is kept by reference.
     */
    public CommentInNewAdapter(List<NewsNewCommentsBean> data,Context context,int [] heads){
        if (data==null){
            this.data=new ArrayList<>();
        }else {
            this.data=data;
        }
        this.heads=heads;
        this.context=context;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders holders;
        // Only a new row is inflated and has its views looked up. A recycled row gets its Holders
        // back from the tag.
        if (convertView==null){
            holders=new Holders();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_comment_news,null);
            holders.tv_item_comments_new_comments=convertView.findViewById(R.id.tv_item_comments_new_comments);
            holders.tv_item_comments_new_name=convertView.findViewById(R.id.tv_item_comments_new_name);
            holders.tv_item_comments_new_time=convertView.findViewById(R.id.tv_item_comments_new_time);
            holders.lv_comments_new_child=convertView.findViewById(R.id.lv_comments_new_child);
            holders.riv_item_comments_new_avatar=convertView.findViewById(R.id.riv_item_comments_new_avatar);
            convertView.setTag(holders);
        }else {
            holders= (Holders) convertView.getTag();
        }
        holders.tv_item_comments_new_comments.setText(data.get(position).getContent());
        // An empty nickname, or the literal text "null", falls back to the label as the name and
        // to an entry of heads as the avatar, so heads must be non-null here.
        if (TextUtils.isEmpty(data.get(position).getNickname())||"null".equals(data.get(position).getNickname())){
            holders.tv_item_comments_new_name.setText(data.get(position).getLabel());
            int [] head=heads;
            // RandomUtils picks the index from the bounds head.length-1 and 0, so the avatar may
            // change each time the row is rebound.
            int current= RandomUtils.getRandomInt(head.length-1,0);
            holders.riv_item_comments_new_avatar.setImageResource(head[current]);
        }else {
            // A URL ending in "gif", in any letter case, is loaded with asGif so it animates in
            // the GifImageView. Both branches crop the image to a circle.
            if (!TextUtils.isEmpty(data.get(position).getImg()) && data.get(position).getImg().toLowerCase().endsWith("gif")) {
                Glide.with(context).asGif().load(data.get(position).getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.riv_item_comments_new_avatar);
            } else {
                Glide.with(context).load(data.get(position).getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.riv_item_comments_new_avatar);
            }
            holders.tv_item_comments_new_name.setText(data.get(position).getNickname());
        }
        holders.tv_item_comments_new_time.setText(data.get(position).getWritetime());
        // Both branches set visibility because a recycled row may still show the replies of its
        // earlier item.
        if (data.get(position).getReplaylist()!=null &&data.get(position).getReplaylist().size()!=0){
            holders.lv_comments_new_child.setVisibility(View.VISIBLE);
            holders.lv_comments_new_child.setDivider(null);
            holders.lv_comments_new_child.setFocusable(false);
            CommentInNewChildAdapter adapter=new CommentInNewChildAdapter(data.get(position).getReplaylist(),context);
            holders.lv_comments_new_child.setAdapter(adapter);
            // This must run after setAdapter, because the helper reads the adapter back from the
            // list.
            setListViewHeightBasedOnChildren(holders.lv_comments_new_child);
        }else{
            holders.lv_comments_new_child.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Adds up each row's measured height, plus the divider height once per gap between rows. For 3
     * rows of 40px with a 2px divider, the height is 120 + 2*2 = 124. Callers here first call
     * setDivider(null), which makes the gap term 0. A null adapter leaves the height as it is.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with 0, 0 gives both dimensions an unspecified spec, so each row reports
            // the size it wants with no bound from the list.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
    }

    /**
     * Caches one row's views so a recycled row is rebound without new lookups.
     */
    class Holders {
    TextView tv_item_comments_new_comments;
    TextView tv_item_comments_new_name;
    TextView tv_item_comments_new_time;
    ListViewForScrollView lv_comments_new_child;
    GifImageView riv_item_comments_new_avatar;
}}
