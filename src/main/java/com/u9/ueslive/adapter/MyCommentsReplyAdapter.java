/*
 * Shows the user's own comments as list rows. Each MyCommentsBean supplies day, month, the
 * original post title, counts, a game image and a content line. The content line is a
 * SpannableString: the comment, a space, then "//author:parent text" in grey when there is a
 * parent comment. The space right after the comment is a placeholder. addImage puts an icon on it
 * when the comment has an image, and addNothingImage is used otherwise. Child views are cached in
 * Holders through the row's tag.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.MyCommentsBean;
import com.u9.ueslive.view.HotelListImageSpan;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论回复 adapter
 */
public class MyCommentsReplyAdapter extends BaseAdapter {

    private List<MyCommentsBean> data ;
    private Context context;

    /**
     * A null list becomes an empty one. Otherwise the given list is stored and read directly by
     * getCount and getView.
     */
    public MyCommentsReplyAdapter(Context context, List<MyCommentsBean> data) {
        this.context = context;
        if (data == null){
            this.data = new ArrayList<>();
        }else{
            this.data = data;
        }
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
        if (convertView == null) {
            holders = new Holders();
            // A null parent here means layout parameters on the layout's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_comments_reply, null);

            holders.tv_item_my_comments_day = (TextView) convertView.findViewById(R.id.tv_item_my_comments_day);
            holders.tv_item_my_comments_month = (TextView) convertView.findViewById(R.id.tv_item_my_comments_month);
            holders.iv_item_my_comments_game = (ImageView) convertView.findViewById(R.id.iv_item_my_comments_game);
            holders.tv_item_my_comments_content = (TextView) convertView.findViewById(R.id.tv_item_my_comments_content);
            holders.tv_item_my_comments_title = (TextView) convertView.findViewById(R.id.tv_item_my_comments_title);
            holders.tv_item_my_comments_txt = (TextView) convertView.findViewById(R.id.tv_item_my_comments_txt);
            holders.tv_item_my_comments_zan = (TextView) convertView.findViewById(R.id.tv_item_my_comments_zan);
            holders.tv_item_my_cmments_comments = (TextView) convertView.findViewById(R.id.tv_item_my_cmments_comments);
            convertView.setTag(holders);
        } else {
            holders = (Holders)convertView.getTag();
        }
        holders.tv_item_my_comments_title.setText("原贴："+data.get(position).getCommunity_title());
        SpannableString ss;
        // The trailing space is needed even with no parent text, because addImage's span covers
        // the character at index content length. For example, content "hi" gives "hi " and the
        // span covers index 2.
        if (TextUtils.isEmpty(data.get(position).getParent_content())){
            ss = new SpannableString(data.get(position).getContent()+" ");
        }else {
            // Grey starts one past the comment, skipping the placeholder space. For example,
            // content "hi", parent author "A" and parent "ok" give "hi //A:ok" (length 9), so
            // indexes 3 to 9, "//A:ok", turn grey.
            ss = new SpannableString(data.get(position).getContent()+" //"+data.get(position).getParent_author()+":"+data.get(position).getParent_content());
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),data.get(position).getContent().length()+1,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //判断是否有图片，创造空图片和有图片的替位符
        if (TextUtils.isEmpty(data.get(position).getImage())){
            // Both helpers take the comment length as the placeholder index, so this runs after ss
            // is built with the space at that index.
            addNothingImage(ss,data.get(position).getContent().length());
        }else {
            addImage(ss,data.get(position).getContent().length());
        }
        holders.tv_item_my_comments_content.setText(ss);

        holders.tv_item_my_comments_day.setText(data.get(position).getDay());
        holders.tv_item_my_comments_month.setText(data.get(position).getMouth());
        holders.tv_item_my_comments_txt.setText(data.get(position).getTxt());
        holders.tv_item_my_comments_zan.setText(data.get(position).getTrue_like_num());
        holders.tv_item_my_cmments_comments.setText(data.get(position).getCommentNum());
        // The game image is requested on every bind so a recycled row shows this position's image.
        Glide.with(context).load(data.get(position).getGameImage()).into(holders.iv_item_my_comments_game);
        return convertView;
    }

    //添加图片占位符
    private void addImage(SpannableString spanString, int length) {
        // Covers the placeholder space, the range [length, length+1), with the image icon. Bounds
        // are set to the drawable's own size because an image span draws within the drawable's
        // bounds.
        Drawable d = context.getResources().getDrawable(R.mipmap.ico_youimg);
        d.setBounds(0, 0, d.getIntrinsicWidth(),d. getIntrinsicHeight());
        HotelListImageSpan span = new HotelListImageSpan(d);
        spanString.setSpan(span, length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    //无图片占位
    private void addNothingImage(SpannableString spanString, int length) {
        // Uses the empty range [length, length), so the span covers no characters and the
        // placeholder space stays as plain text.
        Drawable d = context.getResources().getDrawable(R.mipmap.nothing);
        d.setBounds(0, 0, d.getIntrinsicWidth(),d. getIntrinsicHeight());
        HotelListImageSpan span = new HotelListImageSpan(d);
        spanString.setSpan(span, length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    class Holders {
        TextView tv_item_my_comments_day;
        TextView tv_item_my_comments_month;
        ImageView iv_item_my_comments_game;
        TextView tv_item_my_comments_content;
        TextView tv_item_my_comments_title;
        TextView tv_item_my_comments_txt;
        TextView tv_item_my_comments_zan;
        TextView tv_item_my_cmments_comments;
    }
}
